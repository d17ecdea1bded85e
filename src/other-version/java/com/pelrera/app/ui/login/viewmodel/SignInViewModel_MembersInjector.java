/*
 * Sets a SignInViewModel's loginGateway: the stored provider supplies one gateway per
 * injectMembers call, and the static setter assigns it.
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
public final class SignInViewModel_MembersInjector implements MembersInjector<SignInViewModel> {
  private final Provider<LoginGateway> loginGatewayProvider;

  public SignInViewModel_MembersInjector(Provider<LoginGateway> loginGatewayProvider) {
    this.loginGatewayProvider = loginGatewayProvider;
  }

  // Returns a new injector on each call; injectors built this way share the given provider.
  public static MembersInjector<SignInViewModel> create(
      Provider<LoginGateway> loginGatewayProvider) {
    return new SignInViewModel_MembersInjector(loginGatewayProvider);
  }

  @Override
  public void injectMembers(SignInViewModel instance) {
    // Must run before the view model uses loginGateway; calling it again replaces the gateway.
    injectLoginGateway(instance, loginGatewayProvider.get());
  }

  public static void injectLoginGateway(SignInViewModel instance, LoginGateway loginGateway) {
    instance.loginGateway = loginGateway;
  }
}
