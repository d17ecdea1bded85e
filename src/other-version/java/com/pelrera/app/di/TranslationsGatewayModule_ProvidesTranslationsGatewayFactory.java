/*
 * Supplies a TranslationsGateway by pulling an HttpManager from its provider and passing it to
 * TranslationsGatewayModule.providesTranslationsGateway. Construction through create or the
 * constructor fixes the module and provider. Each get() then runs the module anew. The static
 * proxy takes an HttpManager argument instead of a provider. A null gateway from the module is
 * rejected with a NullPointerException on both paths.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.misc.TranslationsGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TranslationsGatewayModule_ProvidesTranslationsGatewayFactory implements Factory<TranslationsGateway> {
  private final TranslationsGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public TranslationsGatewayModule_ProvidesTranslationsGatewayFactory(
      TranslationsGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public TranslationsGateway get() {
    return Preconditions.checkNotNull(module.providesTranslationsGateway(httpManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static TranslationsGatewayModule_ProvidesTranslationsGatewayFactory create(
      TranslationsGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    return new TranslationsGatewayModule_ProvidesTranslationsGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Direct entry point for callers holding an HttpManager, with the same non-null requirement as
   * get().
   */
  public static TranslationsGateway proxyProvidesTranslationsGateway(
      TranslationsGatewayModule instance, HttpManager httpManager) {
    return Preconditions.checkNotNull(instance.providesTranslationsGateway(httpManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
