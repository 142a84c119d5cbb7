/*
 * Creates SaveRecentlySelectedShopUseCase objects the same way as the load counterpart: the
 * ShopsDatabase Provider is held from construction, and each get() fetches a database and builds a
 * new use case through newInstance.
 */
package pl.com.ralmetra.centauros.delivery.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.delivery.dao.ShopsDatabase;

public final class SaveRecentlySelectedShopUseCase_Factory implements Factory<SaveRecentlySelectedShopUseCase> {
  private final Provider<ShopsDatabase> shopsDatabaseProvider;

  public SaveRecentlySelectedShopUseCase_Factory(Provider<ShopsDatabase> shopsDatabaseProvider) {
    this.shopsDatabaseProvider = shopsDatabaseProvider;
  }

  @Override
  public SaveRecentlySelectedShopUseCase get() {
    return newInstance(shopsDatabaseProvider.get());
  }

  public static SaveRecentlySelectedShopUseCase_Factory create(
      Provider<ShopsDatabase> shopsDatabaseProvider) {
    return new SaveRecentlySelectedShopUseCase_Factory(shopsDatabaseProvider);
  }

  /**
   * newInstance skips the provider, so code that already holds a ShopsDatabase can build the use
   * case directly.
   */
  public static SaveRecentlySelectedShopUseCase newInstance(ShopsDatabase shopsDatabase) {
    return new SaveRecentlySelectedShopUseCase(shopsDatabase);
  }
}
