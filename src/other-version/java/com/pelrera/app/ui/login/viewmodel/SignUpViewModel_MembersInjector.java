/*
 * Sets a SignUpViewModel's loginGateway from a provider the injector keeps: each injectMembers
 * call fetches a gateway and passes it to the static setter, which writes the field directly.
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
public final class SignUpViewModel_MembersInjector implements MembersInjector<SignUpViewModel> {
  private final Provider<LoginGateway> loginGatewayProvider;

  public SignUpViewModel_MembersInjector(Provider<LoginGateway> loginGatewayProvider) {
    this.loginGatewayProvider = loginGatewayProvider;
  }

  public static MembersInjector<SignUpViewModel> create(
      Provider<LoginGateway> loginGatewayProvider) {
    return new SignUpViewModel_MembersInjector(loginGatewayProvider);
  }

  @Override
  public void injectMembers(SignUpViewModel instance) {
    // Repeat calls fetch again and overwrite the field.
    injectLoginGateway(instance, loginGatewayProvider.get());
  }

  public static void injectLoginGateway(SignUpViewModel instance, LoginGateway loginGateway) {
    // A null view model throws NullPointerException; a null gateway is stored.
    instance.loginGateway = loginGateway;
  }
}
