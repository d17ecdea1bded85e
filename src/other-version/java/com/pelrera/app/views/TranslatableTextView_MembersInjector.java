/*
 * Supplies a TranslatableTextView, created outside the injector, with a session manager and a
 * translations gateway. Two providers are held from construction, and injectMembers fetches from
 * each in turn and writes them through static setters that assign the view's fields directly.
 */
package com.pelrera.app.views;

import com.pelrera.app.managers.SessionManager;
import com.pelrera.app.ui.misc.TranslationsGateway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TranslatableTextView_MembersInjector implements MembersInjector<TranslatableTextView> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<TranslationsGateway> translationsGatewayProvider;

  public TranslatableTextView_MembersInjector(Provider<SessionManager> sessionManagerProvider,
      Provider<TranslationsGateway> translationsGatewayProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.translationsGatewayProvider = translationsGatewayProvider;
  }

  public static MembersInjector<TranslatableTextView> create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<TranslationsGateway> translationsGatewayProvider) {
    return new TranslatableTextView_MembersInjector(sessionManagerProvider, translationsGatewayProvider);
  }

  @Override
  public void injectMembers(TranslatableTextView instance) {
    // The order is fixed: the session manager field is set first, so a failure in the translations
    // provider still leaves it assigned.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectTranslationsGateway(instance, translationsGatewayProvider.get());
  }

  public static void injectSessionManager(TranslatableTextView instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Works without a provider, letting this one field be set alone; the assignment needs the field
   * to be visible within this package.
   */
  public static void injectTranslationsGateway(TranslatableTextView instance,
      TranslationsGateway translationsGateway) {
    instance.translationsGateway = translationsGateway;
  }
}
