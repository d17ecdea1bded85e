/*
 * Adapts CheckpointGatewayModule.providesCheckpointGateway to Dagger's Factory interface, so a
 * component can ask for a CheckpointGateway whenever one is needed. Each get() first resolves an
 * HttpManager from the held provider and then calls the module with it. Caching, if any, comes
 * from the wrapper the caller puts around this factory, not from the factory itself.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.checkpoint.CheckpointGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CheckpointGatewayModule_ProvidesCheckpointGatewayFactory
    implements Factory<CheckpointGateway> {
  private final CheckpointGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public CheckpointGatewayModule_ProvidesCheckpointGatewayFactory(
      CheckpointGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public CheckpointGateway get() {
    // A null from the module fails immediately with a NullPointerException carrying this message,
    // rather than leaving a field empty.
    return Preconditions.checkNotNull(
        module.providesCheckpointGateway(httpManagerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CheckpointGatewayModule_ProvidesCheckpointGatewayFactory create(
      CheckpointGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    return new CheckpointGatewayModule_ProvidesCheckpointGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Takes a ready HttpManager instead of a provider, for callers that already resolved one; the
   * null check is the same.
   */
  public static CheckpointGateway proxyProvidesCheckpointGateway(
      CheckpointGatewayModule instance, HttpManager httpManager) {
    return Preconditions.checkNotNull(
        instance.providesCheckpointGateway(httpManager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
