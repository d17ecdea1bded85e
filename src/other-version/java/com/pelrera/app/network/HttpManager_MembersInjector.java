/*
 * Fills the sessionManager field of an HttpManager: the injector keeps a provider, and each
 * injectMembers call takes one value from it and passes it to the static setter, which other code
 * may also call directly.
 */
package com.pelrera.app.network;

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
public final class HttpManager_MembersInjector implements MembersInjector<HttpManager> {
  private final Provider<SessionManager> sessionManagerProvider;

  public HttpManager_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<HttpManager> create(Provider<SessionManager> sessionManagerProvider) {
    return new HttpManager_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(HttpManager instance) {
    // Repeat calls ask the provider again and overwrite the field.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(HttpManager instance,
      SessionManager sessionManager) {
    // A null manager is stored unchecked.
    instance.sessionManager = sessionManager;
  }
}
