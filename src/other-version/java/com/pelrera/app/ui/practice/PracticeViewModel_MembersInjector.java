/*
 * Fills the gateway field of an already built PracticeViewModel: injectMembers asks the stored
 * provider for a value on each call and passes it to the static setter.
 */
package com.pelrera.app.ui.practice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PracticeViewModel_MembersInjector implements MembersInjector<PracticeViewModel> {
  private final Provider<PracticeGateway> practiceGatewayProvider;

  public PracticeViewModel_MembersInjector(Provider<PracticeGateway> practiceGatewayProvider) {
    this.practiceGatewayProvider = practiceGatewayProvider;
  }

  public static MembersInjector<PracticeViewModel> create(
      Provider<PracticeGateway> practiceGatewayProvider) {
    return new PracticeViewModel_MembersInjector(practiceGatewayProvider);
  }

  @Override
  public void injectMembers(PracticeViewModel instance) {
    injectPracticeGateway(instance, practiceGatewayProvider.get());
  }

  public static void injectPracticeGateway(PracticeViewModel instance,
      PracticeGateway practiceGateway) {
    // This direct assignment compiles only because the field is not private and sits in the same
    // package as this class.
    instance.practiceGateway = practiceGateway;
  }
}
