/*
 * Creates LoadShopsUseCase objects backed by a ShopDaoV5: get() pulls a DAO from the stored
 * Provider and hands it to newInstance, which calls the constructor, so every get() yields a new
 * use case.
 */
package pl.com.ralmetra.centauros.delivery.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;

public final class LoadShopsUseCase_Factory implements Factory<LoadShopsUseCase> {
  private final Provider<ShopDaoV5> shopDaoProvider;

  public LoadShopsUseCase_Factory(Provider<ShopDaoV5> shopDaoProvider) {
    this.shopDaoProvider = shopDaoProvider;
  }

  @Override
  public LoadShopsUseCase get() {
    return newInstance(shopDaoProvider.get());
  }

  public static LoadShopsUseCase_Factory create(Provider<ShopDaoV5> shopDaoProvider) {
    return new LoadShopsUseCase_Factory(shopDaoProvider);
  }

  public static LoadShopsUseCase newInstance(ShopDaoV5 shopDao) {
    return new LoadShopsUseCase(shopDao);
  }
}
