/*
 * Supplies an HttpManager by passing the Application from applicationProvider into
 * HttpManagerModule.providesHttpManager. The create method and the constructor both wire the
 * module and provider once. After that, get() can be called any number of times. The static proxy
 * runs the same module call with an Application passed in. A null from the module becomes a
 * NullPointerException on either path.
 */
package com.pelrera.app.di;

import android.app.Application;

import com.pelrera.app.network.HttpManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpManagerModule_ProvidesHttpManagerFactory implements Factory<HttpManager> {
  private final HttpManagerModule module;

  private final Provider<Application> applicationProvider;

  public HttpManagerModule_ProvidesHttpManagerFactory(
      HttpManagerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HttpManager get() {
    return Preconditions.checkNotNull(
        module.providesHttpManager(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpManagerModule_ProvidesHttpManagerFactory create(
      HttpManagerModule module, Provider<Application> applicationProvider) {
    return new HttpManagerModule_ProvidesHttpManagerFactory(module, applicationProvider);
  }

  /**
   * Same module call and null check as get(), for callers holding an Application rather than a
   * Provider.
   */
  public static HttpManager proxyProvidesHttpManager(
      HttpManagerModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.providesHttpManager(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
