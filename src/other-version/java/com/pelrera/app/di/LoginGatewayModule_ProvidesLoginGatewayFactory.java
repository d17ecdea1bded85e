/*
 * Builds a LoginGateway from two dependencies, an HttpManager and a SessionManager, each pulled
 * from its own provider. get() resolves both and passes them to
 * LoginGatewayModule.providesLoginGateway. The static proxy takes both objects directly. A null
 * result throws a NullPointerException on either path.
 */
package com.pelrera.app.di;

import com.pelrera.app.managers.SessionManager;
import com.pelrera.app.network.HttpManager;
import com.pelrera.app.ui.login.LoginGateway;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginGatewayModule_ProvidesLoginGatewayFactory implements Factory<LoginGateway> {
  private final LoginGatewayModule module;

  private final Provider<HttpManager> httpManagerProvider;

  /**
   * The second dependency, resolved after the HttpManager in get().
   */
  private final Provider<SessionManager> sessionManagerProvider;

  public LoginGatewayModule_ProvidesLoginGatewayFactory(LoginGatewayModule module,
      Provider<HttpManager> httpManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    this.module = module;
    this.httpManagerProvider = httpManagerProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public LoginGateway get() {
    return Preconditions.checkNotNull(module.providesLoginGateway(httpManagerProvider.get(), sessionManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static LoginGatewayModule_ProvidesLoginGatewayFactory create(LoginGatewayModule module,
      Provider<HttpManager> httpManagerProvider, Provider<SessionManager> sessionManagerProvider) {
    return new LoginGatewayModule_ProvidesLoginGatewayFactory(module, httpManagerProvider, sessionManagerProvider);
  }

  /**
   * Argument order matches the module method: HttpManager first, then SessionManager.
   */
  public static LoginGateway proxyProvidesLoginGateway(LoginGatewayModule instance,
      HttpManager httpManager, SessionManager sessionManager) {
    return Preconditions.checkNotNull(instance.providesLoginGateway(httpManager, sessionManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
