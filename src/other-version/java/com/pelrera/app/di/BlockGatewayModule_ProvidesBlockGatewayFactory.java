/*
 * Adapts BlockGatewayModule.providesBlockGateway to Dagger's Factory interface so a component can
 * obtain a BlockGateway on demand. Each get() asks the HttpManager provider for its instance and
 * then calls the module. Whether the gateway or its HttpManager is shared depends on how the
 * providers passed in are scoped.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.block.BlockGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlockGatewayModule_ProvidesBlockGatewayFactory
    implements Factory<BlockGateway> {
  private final BlockGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public BlockGatewayModule_ProvidesBlockGatewayFactory(
      BlockGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public BlockGateway get() {
    // A null from the module method fails here with a NullPointerException carrying this message,
    // instead of reaching an injected field.
    return Preconditions.checkNotNull(
        module.providesBlockGateway(httpManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BlockGatewayModule_ProvidesBlockGatewayFactory create(
      BlockGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    return new BlockGatewayModule_ProvidesBlockGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Path for callers that already hold the module and an HttpManager; it applies the same null
   * check without going through any provider.
   */
  public static BlockGateway proxyProvidesBlockGateway(
      BlockGatewayModule instance, HttpManager httpManager) {
    return Preconditions.checkNotNull(
        instance.providesBlockGateway(httpManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
