/*
 * Puts a BlockGateway into a HelpViewModel's field: injectMembers takes one gateway from the
 * stored provider and passes it to the static setter for assignment.
 */
package com.pelrera.app.ui.help;

import com.pelrera.app.ui.block.BlockGateway;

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
public final class HelpViewModel_MembersInjector implements MembersInjector<HelpViewModel> {
  private final Provider<BlockGateway> blockGatewayProvider;

  public HelpViewModel_MembersInjector(Provider<BlockGateway> blockGatewayProvider) {
    this.blockGatewayProvider = blockGatewayProvider;
  }

  public static MembersInjector<HelpViewModel> create(
      Provider<BlockGateway> blockGatewayProvider) {
    return new HelpViewModel_MembersInjector(blockGatewayProvider);
  }

  @Override
  public void injectMembers(HelpViewModel instance) {
    // Any exception from the provider propagates and leaves the field unchanged.
    injectBlockGateway(instance, blockGatewayProvider.get());
  }

  public static void injectBlockGateway(HelpViewModel instance, BlockGateway blockGateway) {
    // The field must remain accessible from this package for this write to compile.
    instance.blockGateway = blockGateway;
  }
}
