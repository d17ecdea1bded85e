/*
 * Gives a LanguageManagerViewModel its session manager and language gateway after construction.
 * The two providers are kept in fields, and injectMembers pulls one value from each and hands them
 * to the matching static setters, which assign the target's fields directly.
 */
package com.pelrera.app.ui.settings.viewmodel;

import com.pelrera.app.managers.SessionManager;
import com.pelrera.app.ui.settings.LanguageGateway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LanguageManagerViewModel_MembersInjector implements MembersInjector<LanguageManagerViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageGateway> languageGatewayProvider;

  public LanguageManagerViewModel_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageGateway> languageGatewayProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageGatewayProvider = languageGatewayProvider;
  }

  public static MembersInjector<LanguageManagerViewModel> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageGateway> languageGatewayProvider) {
    return new LanguageManagerViewModel_MembersInjector(sessionManagerProvider, languageGatewayProvider);
  }

  @Override
  public void injectMembers(LanguageManagerViewModel instance) {
    // The session manager is set before the gateway, so if the first provider throws, the gateway
    // field is left as it was.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLanguageGateway(instance, languageGatewayProvider.get());
  }

  public static void injectSessionManager(LanguageManagerViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Usable on its own, so the gateway can be set without touching the session manager or needing
   * any provider.
   */
  public static void injectLanguageGateway(LanguageManagerViewModel instance,
      LanguageGateway languageGateway) {
    instance.languageGateway = languageGateway;
  }
}
