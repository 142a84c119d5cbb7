/*
 * Builds ShopNavigationCheckInHelper objects from a Provider of ShopNavigationHelper, which is
 * resolved on each get call rather than when the factory is built.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNavigationCheckInHelper_Factory implements Factory<ShopNavigationCheckInHelper> {
  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  public ShopNavigationCheckInHelper_Factory(
      Provider<ShopNavigationHelper> shopNavigationHelperProvider) {
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
  }

  @Override
  public ShopNavigationCheckInHelper get() {
    // The provider is asked again on every call, so whether the helper is shared depends on how
    // that provider is scoped.
    return newInstance(shopNavigationHelperProvider.get());
  }

  public static ShopNavigationCheckInHelper_Factory create(
      Provider<ShopNavigationHelper> shopNavigationHelperProvider) {
    return new ShopNavigationCheckInHelper_Factory(shopNavigationHelperProvider);
  }

  /**
   * Use this when the helper is already in hand; no provider is involved.
   */
  public static ShopNavigationCheckInHelper newInstance(ShopNavigationHelper shopNavigationHelper) {
    return new ShopNavigationCheckInHelper(shopNavigationHelper);
  }
}
