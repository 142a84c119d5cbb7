/*
 * Builds AuthenticatedUserRootViewModel from four dependencies: permissions, dashboard data,
 * authentication and token access, and bitmaps. A factory instance keeps one Provider for each,
 * and get resolves all four before passing them to newInstance, which calls the constructor.
 * create suits wiring code that holds providers, while newInstance suits callers that already have
 * the objects.
 */
package co.lorralor.pointsavatar.root.viewModel;

import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider;
import co.lorralor.pointsavatar.dataProvider.BitmapProvider;
import co.lorralor.pointsavatar.dataProvider.PermissionsDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticatedUserRootViewModel_Factory implements Factory<AuthenticatedUserRootViewModel> {
  /**
   * Each field is fixed at construction, and its Provider is consulted on every get, so the values
   * received depend on how each dependency is bound.
   */
  private final Provider<PermissionsDataProvider> permissionsDataProvider;

  private final Provider<DashboardDataProvider> dashboardDataProvider;

  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  private final Provider<BitmapProvider> bitmapProvider;

  public AuthenticatedUserRootViewModel_Factory(
      Provider<PermissionsDataProvider> permissionsDataProvider,
      Provider<DashboardDataProvider> dashboardDataProvider,
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<BitmapProvider> bitmapProvider) {
    this.permissionsDataProvider = permissionsDataProvider;
    this.dashboardDataProvider = dashboardDataProvider;
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
    this.bitmapProvider = bitmapProvider;
  }

  @Override
  public AuthenticatedUserRootViewModel get() {
    // The argument order follows the constructor's parameter order, and because all four types
    // differ, a mismatch fails to compile rather than wiring a dependency into the wrong slot.
    return newInstance(permissionsDataProvider.get(), dashboardDataProvider.get(), authenticationAndTokenDataProvider.get(), bitmapProvider.get());
  }

  public static AuthenticatedUserRootViewModel_Factory create(
      Provider<PermissionsDataProvider> permissionsDataProvider,
      Provider<DashboardDataProvider> dashboardDataProvider,
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<BitmapProvider> bitmapProvider) {
    // Unlike the stateless factories in this package, this one carries providers, so each call
    // builds a new factory instead of returning a shared one.
    return new AuthenticatedUserRootViewModel_Factory(permissionsDataProvider, dashboardDataProvider, authenticationAndTokenDataProvider, bitmapProvider);
  }

  public static AuthenticatedUserRootViewModel newInstance(
      PermissionsDataProvider permissionsDataProvider,
      DashboardDataProvider dashboardDataProvider,
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider,
      BitmapProvider bitmapProvider) {
    return new AuthenticatedUserRootViewModel(permissionsDataProvider, dashboardDataProvider, authenticationAndTokenDataProvider, bitmapProvider);
  }
}
