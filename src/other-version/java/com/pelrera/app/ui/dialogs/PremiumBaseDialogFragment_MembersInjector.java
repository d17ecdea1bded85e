/*
 * Sets the loginGateway field of a PremiumBaseDialogFragment: a provider is kept at construction,
 * and injectMembers fetches one gateway from it and assigns it through the static setter.
 */
package com.pelrera.app.ui.dialogs;

import com.pelrera.app.ui.login.LoginGateway;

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
public final class PremiumBaseDialogFragment_MembersInjector implements MembersInjector<PremiumBaseDialogFragment> {
  private final Provider<LoginGateway> loginGatewayProvider;

  public PremiumBaseDialogFragment_MembersInjector(Provider<LoginGateway> loginGatewayProvider) {
    this.loginGatewayProvider = loginGatewayProvider;
  }

  // Same as the constructor, but typed as the MembersInjector interface so callers depend only on
  // that.
  public static MembersInjector<PremiumBaseDialogFragment> create(
      Provider<LoginGateway> loginGatewayProvider) {
    return new PremiumBaseDialogFragment_MembersInjector(loginGatewayProvider);
  }

  @Override
  public void injectMembers(PremiumBaseDialogFragment instance) {
    // Until this runs on a fragment, its loginGateway does not hold the provider's value.
    injectLoginGateway(instance, loginGatewayProvider.get());
  }

  public static void injectLoginGateway(PremiumBaseDialogFragment instance,
      LoginGateway loginGateway) {
    instance.loginGateway = loginGateway;
  }
}
