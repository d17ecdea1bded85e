/*
 * Supplies a BaseActivity with its SessionManager: injectMembers takes one instance from the held
 * provider and passes it to the static injectSessionManager, which a component can also call
 * directly with a value it already holds.
 */
package com.pelrera.app.base;

import com.pelrera.app.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BaseActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  /**
   * Used when a MembersInjector object is needed rather than the static setter.
   */
  public static MembersInjector<BaseActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BaseActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BaseActivity instance, SessionManager sessionManager) {
    // The Kotlin property's field is private, so it is written through its setter.
    instance.setSessionManager(sessionManager);
  }
}
