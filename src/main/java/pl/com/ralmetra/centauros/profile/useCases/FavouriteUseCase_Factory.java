/*
 * Dagger factory that assembles a FavouriteUseCase from a FavoriteDao, a DeliveryHelper and a
 * ShoppingV5Dao. The constructor only stores the three providers, and nothing is resolved until
 * get. Then get pulls one value from each provider and hands them to newInstance in constructor
 * order. Because create and newInstance are static, a component can either keep a factory or
 * construct the use case directly.
 */
package pl.com.ralmetra.centauros.profile.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.FavoriteDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;

public final class FavouriteUseCase_Factory implements Factory<FavouriteUseCase> {
  private final Provider<FavoriteDao> favoriteDaoProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<ShoppingV5Dao> shoppingV5DaoProvider;

  public FavouriteUseCase_Factory(Provider<FavoriteDao> favoriteDaoProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<ShoppingV5Dao> shoppingV5DaoProvider) {
    this.favoriteDaoProvider = favoriteDaoProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.shoppingV5DaoProvider = shoppingV5DaoProvider;
  }

  @Override
  public FavouriteUseCase get() {
    // Providers are queried left to right, and the argument order must stay aligned with the
    // FavouriteUseCase constructor.
    return newInstance(favoriteDaoProvider.get(), deliveryHelperProvider.get(), shoppingV5DaoProvider.get());
  }

  public static FavouriteUseCase_Factory create(Provider<FavoriteDao> favoriteDaoProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ShoppingV5Dao> shoppingV5DaoProvider) {
    return new FavouriteUseCase_Factory(favoriteDaoProvider, deliveryHelperProvider, shoppingV5DaoProvider);
  }

  public static FavouriteUseCase newInstance(FavoriteDao favoriteDao, DeliveryHelper deliveryHelper,
      ShoppingV5Dao shoppingV5Dao) {
    return new FavouriteUseCase(favoriteDao, deliveryHelper, shoppingV5Dao);
  }
}
