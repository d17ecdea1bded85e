/*
 * Hands an UnauthorizedReceiver its session manager: the injector keeps a provider, injectMembers
 * pulls one value from it per call, and the static setter assigns that value to the receiver's
 * field.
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
public final class UnauthorizedReceiver_MembersInjector implements MembersInjector<UnauthorizedReceiver> {
  // Held rather than resolved, so each injection sees whatever the provider returns at that
  // moment.
  private final Provider<SessionManager> sessionManagerProvider;

  public UnauthorizedReceiver_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<UnauthorizedReceiver> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new UnauthorizedReceiver_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(UnauthorizedReceiver instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(UnauthorizedReceiver instance,
      SessionManager sessionManager) {
    // A null instance throws NullPointerException on this write.
    instance.sessionManager = sessionManager;
  }
}
