/*
 * Sets the SessionManager field of an existing LanguagesAdapter: the constructor keeps one
 * provider, and each injectMembers call fetches a value from it and writes it through the static
 * setter.
 */
package com.pelrera.app.ui.settings.adapters;

import com.pelrera.app.managers.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguagesAdapter_MembersInjector implements MembersInjector<LanguagesAdapter> {
  private final Provider<SessionManager> sessionManagerProvider;

  public LanguagesAdapter_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<LanguagesAdapter> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new LanguagesAdapter_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(LanguagesAdapter instance) {
    // Whether repeated calls get the same manager or a new one depends on how the provider is
    // bound, not on this class.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(LanguagesAdapter instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
