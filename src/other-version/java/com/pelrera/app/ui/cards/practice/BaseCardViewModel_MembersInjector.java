/*
 * Supplies a BaseCardViewModel with a PracticeGateway: the provider stored at construction is read
 * on every injectMembers call, and the static setter assigns the result to the view model's field.
 */
package com.pelrera.app.ui.cards.practice;

import com.pelrera.app.ui.practice.PracticeGateway;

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
public final class BaseCardViewModel_MembersInjector implements MembersInjector<BaseCardViewModel> {
  // Not called until injection, so the gateway is obtained per injected instance.
  private final Provider<PracticeGateway> practiceGatewayProvider;

  public BaseCardViewModel_MembersInjector(Provider<PracticeGateway> practiceGatewayProvider) {
    this.practiceGatewayProvider = practiceGatewayProvider;
  }

  public static MembersInjector<BaseCardViewModel> create(
      Provider<PracticeGateway> practiceGatewayProvider) {
    return new BaseCardViewModel_MembersInjector(practiceGatewayProvider);
  }

  @Override
  public void injectMembers(BaseCardViewModel instance) {
    injectPracticeGateway(instance, practiceGatewayProvider.get());
  }

  public static void injectPracticeGateway(BaseCardViewModel instance,
      PracticeGateway practiceGateway) {
    // Stores null without complaint if the provider or caller passes null.
    instance.practiceGateway = practiceGateway;
  }
}
