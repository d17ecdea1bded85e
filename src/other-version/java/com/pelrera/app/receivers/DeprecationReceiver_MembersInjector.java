/*
 * Fills the sessionManager field of a DeprecationReceiver from a stored provider; injectMembers
 * fetches the value and the static setter writes it, so the field gets this value only once
 * injectMembers or the setter has run on that receiver.
 */
package com.pelrera.app.receivers;

import com.pelrera.app.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized",
    "nullness:argument.type.incompatible",
    "nullness:return.type.incompatible",
})
public final class DeprecationReceiver_MembersInjector implements MembersInjector<DeprecationReceiver> {
  private final Provider<SessionManager> sessionManagerProvider;

  public DeprecationReceiver_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    // Only keeps the provider; nothing is fetched until injectMembers, so building the injector
    // never touches the dependency.
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<DeprecationReceiver> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new DeprecationReceiver_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(DeprecationReceiver instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(DeprecationReceiver instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
