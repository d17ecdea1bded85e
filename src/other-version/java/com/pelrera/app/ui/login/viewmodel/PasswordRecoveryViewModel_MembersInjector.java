/*
 * Gives a PasswordRecoveryViewModel its LoginGateway: the injector saves a provider, and
 * injectMembers requests one gateway from it per call and routes it through the static setter into
 * the view model's field.
 */
package com.pelrera.app.ui.login.viewmodel;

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
public final class PasswordRecoveryViewModel_MembersInjector implements MembersInjector<PasswordRecoveryViewModel> {
  // Read lazily, once for each injected view model.
  private final Provider<LoginGateway> loginGatewayProvider;

  public PasswordRecoveryViewModel_MembersInjector(Provider<LoginGateway> loginGatewayProvider) {
    this.loginGatewayProvider = loginGatewayProvider;
  }

  public static MembersInjector<PasswordRecoveryViewModel> create(
      Provider<LoginGateway> loginGatewayProvider) {
    return new PasswordRecoveryViewModel_MembersInjector(loginGatewayProvider);
  }

  @Override
  public void injectMembers(PasswordRecoveryViewModel instance) {
    // Exceptions from get propagate to the caller, leaving the field as it was.
    injectLoginGateway(instance, loginGatewayProvider.get());
  }

  public static void injectLoginGateway(PasswordRecoveryViewModel instance,
      LoginGateway loginGateway) {
    instance.loginGateway = loginGateway;
  }
}
