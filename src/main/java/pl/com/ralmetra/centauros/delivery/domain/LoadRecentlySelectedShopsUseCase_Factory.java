/*
 * Builds LoadRecentlySelectedShopsUseCase objects for Dagger: the factory keeps a Provider of
 * ShopsDatabase, and on each get() it asks that provider for a database and passes it to the use
 * case constructor through newInstance.
 */
package pl.com.ralmetra.centauros.delivery.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.delivery.dao.ShopsDatabase;

public final class LoadRecentlySelectedShopsUseCase_Factory implements Factory<LoadRecentlySelectedShopsUseCase> {
  private final Provider<ShopsDatabase> shopsDatabaseProvider;

  public LoadRecentlySelectedShopsUseCase_Factory(Provider<ShopsDatabase> shopsDatabaseProvider) {
    this.shopsDatabaseProvider = shopsDatabaseProvider;
  }

  @Override
  public LoadRecentlySelectedShopsUseCase get() {
    // The provider is asked again on every call, so whether successive use cases share one
    // database depends on how that provider is scoped.
    return newInstance(shopsDatabaseProvider.get());
  }

  public static LoadRecentlySelectedShopsUseCase_Factory create(
      Provider<ShopsDatabase> shopsDatabaseProvider) {
    return new LoadRecentlySelectedShopsUseCase_Factory(shopsDatabaseProvider);
  }

  public static LoadRecentlySelectedShopsUseCase newInstance(ShopsDatabase shopsDatabase) {
    return new LoadRecentlySelectedShopsUseCase(shopsDatabase);
  }
}
