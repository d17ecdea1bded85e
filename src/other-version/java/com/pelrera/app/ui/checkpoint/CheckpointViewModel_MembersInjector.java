/*
 * Wires a CheckpointGateway into a CheckpointViewModel: the injector keeps a provider,
 * injectMembers requests one gateway from it and routes it through the static setter, which writes
 * the field directly.
 */
package com.pelrera.app.ui.checkpoint;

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
public final class CheckpointViewModel_MembersInjector implements MembersInjector<CheckpointViewModel> {
  private final Provider<CheckpointGateway> checkpointGatewayProvider;

  // Accepts the provider as is; a null provider only fails later, when injectMembers calls get on
  // it.
  public CheckpointViewModel_MembersInjector(
      Provider<CheckpointGateway> checkpointGatewayProvider) {
    this.checkpointGatewayProvider = checkpointGatewayProvider;
  }

  public static MembersInjector<CheckpointViewModel> create(
      Provider<CheckpointGateway> checkpointGatewayProvider) {
    return new CheckpointViewModel_MembersInjector(checkpointGatewayProvider);
  }

  @Override
  public void injectMembers(CheckpointViewModel instance) {
    injectCheckpointGateway(instance, checkpointGatewayProvider.get());
  }

  public static void injectCheckpointGateway(CheckpointViewModel instance,
      CheckpointGateway checkpointGateway) {
    // Overwrites any gateway the view model already held.
    instance.checkpointGateway = checkpointGateway;
  }
}
