/*
 * Yields a SettingsGateway built by SettingsGatewayModule.providesSettingsGateway from an
 * HttpManager taken from httpManagerProvider. get() is the lookup path used through the Factory
 * interface. The static proxy lets code pass an HttpManager in directly. Both paths insist on a
 * non-null gateway and throw a NullPointerException with the given message otherwise.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.settings.SettingsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsGatewayModule_ProvidesSettingsGatewayFactory implements Factory<SettingsGateway> {
  private final SettingsGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public SettingsGatewayModule_ProvidesSettingsGatewayFactory(SettingsGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public SettingsGateway get() {
    return Preconditions.checkNotNull(module.providesSettingsGateway(httpManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsGatewayModule_ProvidesSettingsGatewayFactory create(
      SettingsGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    return new SettingsGatewayModule_ProvidesSettingsGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Same module call as get(), but with a resolved HttpManager instead of its provider.
   */
  public static SettingsGateway proxyProvidesSettingsGateway(SettingsGatewayModule instance,
      HttpManager httpManager) {
    return Preconditions.checkNotNull(instance.providesSettingsGateway(httpManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
