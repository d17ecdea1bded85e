/*
 * Injects a SettingsGateway into a SuggestionsViewModel: the stored provider is asked for a
 * gateway each time injectMembers runs, and the static setter assigns it to the view model's
 * field.
 */
package com.pelrera.app.ui.dialogs.rating;

import com.pelrera.app.ui.settings.SettingsGateway;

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
public final class SuggestionsViewModel_MembersInjector implements MembersInjector<SuggestionsViewModel> {
  // Kept unresolved so that the gateway is fetched only when an instance is injected.
  private final Provider<SettingsGateway> settingsGatewayProvider;

  public SuggestionsViewModel_MembersInjector(Provider<SettingsGateway> settingsGatewayProvider) {
    this.settingsGatewayProvider = settingsGatewayProvider;
  }

  public static MembersInjector<SuggestionsViewModel> create(
      Provider<SettingsGateway> settingsGatewayProvider) {
    return new SuggestionsViewModel_MembersInjector(settingsGatewayProvider);
  }

  @Override
  public void injectMembers(SuggestionsViewModel instance) {
    injectSettingsGateway(instance, settingsGatewayProvider.get());
  }

  // Can be called directly to set the field with a chosen gateway, bypassing the provider.
  public static void injectSettingsGateway(SuggestionsViewModel instance,
      SettingsGateway settingsGateway) {
    instance.settingsGateway = settingsGateway;
  }
}
