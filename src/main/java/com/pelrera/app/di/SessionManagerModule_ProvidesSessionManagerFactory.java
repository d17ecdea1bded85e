/*
 * Builds a SessionManager for dependency injection. It gets the Application from its provider and
 * passes it to SessionManagerModule.providesSessionManager. Lookups through the Factory interface
 * go through get(), while the static proxy takes an Application the caller already holds. Both
 * paths throw a NullPointerException with the given message if the module returns null.
 */
package com.pelrera.app.di;

import android.app.Application;

import com.pelrera.app.managers.SessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SessionManagerModule_ProvidesSessionManagerFactory implements Factory<SessionManager> {
  private final SessionManagerModule module;

  private final Provider<Application> applicationProvider;

  public SessionManagerModule_ProvidesSessionManagerFactory(SessionManagerModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SessionManager get() {
    return Preconditions.checkNotNull(module.providesSessionManager(applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SessionManagerModule_ProvidesSessionManagerFactory create(
      SessionManagerModule module, Provider<Application> applicationProvider) {
    return new SessionManagerModule_ProvidesSessionManagerFactory(module, applicationProvider);
  }

  /**
   * Bypasses the Provider so a caller that already has an Application can run the module method
   * directly, with the same null check as get().
   */
  public static SessionManager proxyProvidesSessionManager(SessionManagerModule instance,
      Application application) {
    return Preconditions.checkNotNull(instance.providesSessionManager(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
