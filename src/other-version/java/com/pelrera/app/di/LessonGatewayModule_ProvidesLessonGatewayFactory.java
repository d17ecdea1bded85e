/*
 * Creates a LessonGateway by resolving an HttpManager from its provider and passing it to
 * LessonGatewayModule.providesLessonGateway. get() serves provider-based lookups. The static proxy
 * accepts an HttpManager directly and follows the same path. If the module returns null,
 * checkNotNull throws a NullPointerException with the given message instead of passing null on.
 */
package com.pelrera.app.di;

import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.lesson.LessonGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LessonGatewayModule_ProvidesLessonGatewayFactory implements Factory<LessonGateway> {
  private final LessonGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  public LessonGatewayModule_ProvidesLessonGatewayFactory(LessonGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
  }

  @Override
  public LessonGateway get() {
    return Preconditions.checkNotNull(module.providesLessonGateway(httpManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LessonGatewayModule_ProvidesLessonGatewayFactory create(LessonGatewayModule module,
      Provider<HttpManager> httpManagerProvider) {
    return new LessonGatewayModule_ProvidesLessonGatewayFactory(module, httpManagerProvider);
  }

  /**
   * Lets a caller with an HttpManager already in hand invoke the module method under the same null
   * check.
   */
  public static LessonGateway proxyProvidesLessonGateway(LessonGatewayModule instance,
      HttpManager httpManager) {
    return Preconditions.checkNotNull(instance.providesLessonGateway(httpManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
