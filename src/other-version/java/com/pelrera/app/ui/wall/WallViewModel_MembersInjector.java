/*
 * Assigns a WallViewModel its wall gateway and login gateway: the injector holds one provider for
 * each, and injectMembers reads both and passes them to static setters that write the view model's
 * fields.
 */
package com.pelrera.app.ui.wall;

import com.pelrera.app.ui.login.LoginGateway;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WallViewModel_MembersInjector implements MembersInjector<WallViewModel> {
  private final Provider<WallGateway> wallGatewayProvider;

  private final Provider<LoginGateway> loginGatewayProvider;

  public WallViewModel_MembersInjector(Provider<WallGateway> wallGatewayProvider,
      Provider<LoginGateway> loginGatewayProvider) {
    this.wallGatewayProvider = wallGatewayProvider;
    this.loginGatewayProvider = loginGatewayProvider;
  }

  public static MembersInjector<WallViewModel> create(Provider<WallGateway> wallGatewayProvider,
      Provider<LoginGateway> loginGatewayProvider) {
    return new WallViewModel_MembersInjector(wallGatewayProvider, loginGatewayProvider);
  }

  @Override
  public void injectMembers(WallViewModel instance) {
    // The wall gateway goes first, so a throwing wall provider means the login provider is never
    // asked and loginGateway keeps its old value.
    injectWallGateway(instance, wallGatewayProvider.get());
    injectLoginGateway(instance, loginGatewayProvider.get());
  }

  public static void injectWallGateway(WallViewModel instance, WallGateway wallGateway) {
    instance.wallGateway = wallGateway;
  }

  /**
   * The plain assignment works only because loginGateway is visible within this package.
   */
  public static void injectLoginGateway(WallViewModel instance, LoginGateway loginGateway) {
    instance.loginGateway = loginGateway;
  }
}
