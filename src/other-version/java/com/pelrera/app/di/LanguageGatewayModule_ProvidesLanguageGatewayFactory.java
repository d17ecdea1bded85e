/*
 * Produces a LanguageGateway from an HttpManager rather than from the Application. get() resolves
 * httpManagerProvider and hands the result to LanguageGatewayModule.providesLanguageGateway. The
 * static proxy does the same with an HttpManager the caller supplies. Either way, a null gateway
 * from the module is turned into a NullPointerException with the given message, so callers never
 * receive null.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.settings.LanguageGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageGatewayModule_ProvidesLanguageGatewayFactory implements Factory<LanguageGateway> {
  private final LanguageGatewayModule module;

  /**
   * Consulted on each get(), so the HttpManager used is whatever this provider yields at that
   * moment.
   */
  private final Provider<HttpManager> httpManagerProvider;

  public LanguageGatewayModule_ProvidesLanguageGatewayFactory(LanguageGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public LanguageGateway get() {
    return Preconditions.checkNotNull(module.providesLanguageGateway(httpManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LanguageGatewayModule_ProvidesLanguageGatewayFactory create(
      LanguageGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    return new LanguageGatewayModule_ProvidesLanguageGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Direct variant taking a resolved HttpManager. It applies the same non-null rule as get().
   */
  public static LanguageGateway proxyProvidesLanguageGateway(LanguageGatewayModule instance,
      HttpManager httpManager) {
    return Preconditions.checkNotNull(instance.providesLanguageGateway(httpManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
