/*
 * Fills two fields of a LanguageSelectorViewModel, its session manager and its language gateway,
 * from two providers kept by the injector; injectMembers reads each provider once and passes each
 * value to its own static setter, and either setter can also be called alone.
 */
package com.pelrera.app.ui.login.viewmodel;

import com.pelrera.app.managers.SessionManager;
import com.pelrera.app.ui.settings.LanguageGateway;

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
public final class LanguageSelectorViewModel_MembersInjector implements MembersInjector<LanguageSelectorViewModel> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<LanguageGateway> languageGatewayProvider;

  // Both providers are stored unchecked and not read until injection.
  public LanguageSelectorViewModel_MembersInjector(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageGateway> languageGatewayProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.languageGatewayProvider = languageGatewayProvider;
  }

  public static MembersInjector<LanguageSelectorViewModel> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<LanguageGateway> languageGatewayProvider) {
    return new LanguageSelectorViewModel_MembersInjector(sessionManagerProvider, languageGatewayProvider);
  }

  @Override
  public void injectMembers(LanguageSelectorViewModel instance) {
    // The session manager is set first; if its provider throws, the language gateway below is
    // never fetched or assigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectLanguageGateway(instance, languageGatewayProvider.get());
  }

  public static void injectSessionManager(LanguageSelectorViewModel instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectLanguageGateway(LanguageSelectorViewModel instance,
      LanguageGateway languageGateway) {
    // Independent of sessionManager; setting one field leaves the other untouched.
    instance.languageGateway = languageGateway;
  }
}
