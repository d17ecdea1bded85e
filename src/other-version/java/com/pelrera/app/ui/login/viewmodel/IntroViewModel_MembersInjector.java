/*
 * Supplies an IntroViewModel with a LoginGateway: the provider saved at construction is read once
 * per injectMembers call, and the static setter writes the result into the view model's field.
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
public final class IntroViewModel_MembersInjector implements MembersInjector<IntroViewModel> {
  private final Provider<LoginGateway> loginGatewayProvider;

  public IntroViewModel_MembersInjector(Provider<LoginGateway> loginGatewayProvider) {
    // Stored without calling get, so no gateway is fetched until an instance is injected.
    this.loginGatewayProvider = loginGatewayProvider;
  }

  public static MembersInjector<IntroViewModel> create(
      Provider<LoginGateway> loginGatewayProvider) {
    return new IntroViewModel_MembersInjector(loginGatewayProvider);
  }

  @Override
  public void injectMembers(IntroViewModel instance) {
    injectLoginGateway(instance, loginGatewayProvider.get());
  }

  public static void injectLoginGateway(IntroViewModel instance, LoginGateway loginGateway) {
    // Replaces whatever gateway the view model held before.
    instance.loginGateway = loginGateway;
  }
}
