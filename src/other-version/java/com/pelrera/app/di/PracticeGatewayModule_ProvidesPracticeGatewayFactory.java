/*
 * Provides a PracticeGateway by resolving an HttpManager and passing it to
 * PracticeGatewayModule.providesPracticeGateway. The constructor and create store the module and
 * provider. get() then does the work on each lookup, and the static proxy runs the module call
 * with an HttpManager given by the caller. A null return from the module raises a
 * NullPointerException rather than reaching the injection site.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.practice.PracticeGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PracticeGatewayModule_ProvidesPracticeGatewayFactory implements Factory<PracticeGateway> {
  private final PracticeGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public PracticeGatewayModule_ProvidesPracticeGatewayFactory(PracticeGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public PracticeGateway get() {
    return Preconditions.checkNotNull(module.providesPracticeGateway(httpManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PracticeGatewayModule_ProvidesPracticeGatewayFactory create(
      PracticeGatewayModule module, Provider<HttpManager> httpManagerProvider) {
    return new PracticeGatewayModule_ProvidesPracticeGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Provider-free path with the same null check, for callers that already hold an HttpManager.
   */
  public static PracticeGateway proxyProvidesPracticeGateway(PracticeGatewayModule instance,
      HttpManager httpManager) {
    return Preconditions.checkNotNull(instance.providesPracticeGateway(httpManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
