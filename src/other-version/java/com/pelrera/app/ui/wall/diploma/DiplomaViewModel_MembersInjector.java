/*
 * Gives a DiplomaViewModel its LanguageGateway: injectMembers takes one value from the stored
 * provider per call and stores it through the static setter.
 */
package com.pelrera.app.ui.wall.diploma;

import com.pelrera.app.ui.settings.LanguageGateway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiplomaViewModel_MembersInjector implements MembersInjector<DiplomaViewModel> {
  private final Provider<LanguageGateway> languageGatewayProvider;

  public DiplomaViewModel_MembersInjector(Provider<LanguageGateway> languageGatewayProvider) {
    this.languageGatewayProvider = languageGatewayProvider;
  }

  public static MembersInjector<DiplomaViewModel> create(
      Provider<LanguageGateway> languageGatewayProvider) {
    return new DiplomaViewModel_MembersInjector(languageGatewayProvider);
  }

  @Override
  public void injectMembers(DiplomaViewModel instance) {
    // The provider is asked again on every call, so injecting the same object twice replaces the
    // field with whatever the provider returns then.
    injectLanguageGateway(instance, languageGatewayProvider.get());
  }

  public static void injectLanguageGateway(DiplomaViewModel instance,
      LanguageGateway languageGateway) {
    instance.languageGateway = languageGateway;
  }
}
