/*
 * Supplies ShopNavigationUseCase instances to Dagger, each wrapping a ShopNavigationDaoProvider
 * taken from the held Provider when get() runs; create() wraps the Provider and newInstance()
 * takes a ready value.
 */
package pl.com.ralmetra.centauros.shopNavigation.clientProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNavigationUseCase_Factory implements Factory<ShopNavigationUseCase> {
  private final Provider<ShopNavigationDaoProvider> shopNavigationDaoProvider;

  public ShopNavigationUseCase_Factory(
      Provider<ShopNavigationDaoProvider> shopNavigationDaoProvider) {
    this.shopNavigationDaoProvider = shopNavigationDaoProvider;
  }

  @Override
  public ShopNavigationUseCase get() {
    // Returns a new use case per call; two use cases share a DAO provider only if the Provider
    // returns the same one.
    return newInstance(shopNavigationDaoProvider.get());
  }

  public static ShopNavigationUseCase_Factory create(
      Provider<ShopNavigationDaoProvider> shopNavigationDaoProvider) {
    return new ShopNavigationUseCase_Factory(shopNavigationDaoProvider);
  }

  public static ShopNavigationUseCase newInstance(
      ShopNavigationDaoProvider shopNavigationDaoProvider) {
    return new ShopNavigationUseCase(shopNavigationDaoProvider);
  }
}
