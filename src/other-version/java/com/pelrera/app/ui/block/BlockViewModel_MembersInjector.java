/*
 * Gives a BlockViewModel its block gateway by field assignment: create or the constructor stores a
 * provider, and injectMembers reads it once and passes the result to the static setter.
 */
package com.pelrera.app.ui.block;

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
public final class BlockViewModel_MembersInjector implements MembersInjector<BlockViewModel> {
  private final Provider<BlockGateway> blockGatewayProvider;

  public BlockViewModel_MembersInjector(Provider<BlockGateway> blockGatewayProvider) {
    this.blockGatewayProvider = blockGatewayProvider;
  }

  public static MembersInjector<BlockViewModel> create(
      Provider<BlockGateway> blockGatewayProvider) {
    return new BlockViewModel_MembersInjector(blockGatewayProvider);
  }

  @Override
  public void injectMembers(BlockViewModel instance) {
    // Must run before the view model reads blockGateway; each call fetches afresh and replaces the
    // field.
    injectBlockGateway(instance, blockGatewayProvider.get());
  }

  public static void injectBlockGateway(BlockViewModel instance, BlockGateway blockGateway) {
    // The field must stay visible to this package for this write to compile.
    instance.blockGateway = blockGateway;
  }
}
