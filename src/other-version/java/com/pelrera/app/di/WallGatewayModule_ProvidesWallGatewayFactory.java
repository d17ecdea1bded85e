/*
 * Creates a WallGateway from an HttpManager via WallGatewayModule.providesWallGateway. get()
 * resolves the HttpManager from its provider on each call. The static proxy accepts one directly.
 * In both cases a null from the module becomes a NullPointerException with the given message, so
 * this factory never hands out null.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.wall.WallGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WallGatewayModule_ProvidesWallGatewayFactory implements Factory<WallGateway> {
  private final WallGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public WallGatewayModule_ProvidesWallGatewayFactory(WallGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public WallGateway get() {
    return Preconditions.checkNotNull(module.providesWallGateway(httpManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static WallGatewayModule_ProvidesWallGatewayFactory create(WallGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    return new WallGatewayModule_ProvidesWallGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Provider-free variant of get(), applying the same null check to the module result.
   */
  public static WallGateway proxyProvidesWallGateway(WallGatewayModule instance,
      HttpManager httpManager) {
    return Preconditions.checkNotNull(instance.providesWallGateway(httpManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
