/*
 * Builds ShoppingUseCase objects for Dagger from two stored providers, one for ShoppingV5Dao and
 * one for LoginHelper. get() fetches one value from each provider and passes both to newInstance,
 * which calls the constructor. create and the public constructor only store the providers.
 */
package pl.com.ralmetra.centauros.checkoutV6.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;

public final class ShoppingUseCase_Factory implements Factory<ShoppingUseCase> {
  private final Provider<ShoppingV5Dao> shoppingV5DaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public ShoppingUseCase_Factory(Provider<ShoppingV5Dao> shoppingV5DaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.shoppingV5DaoProvider = shoppingV5DaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public ShoppingUseCase get() {
    // The arguments are fetched left to right, DAO first and then LoginHelper, matching the order
    // of the constructor's parameters; swapping the providers would not compile because their
    // types differ.
    return newInstance(shoppingV5DaoProvider.get(), loginHelperProvider.get());
  }

  public static ShoppingUseCase_Factory create(Provider<ShoppingV5Dao> shoppingV5DaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new ShoppingUseCase_Factory(shoppingV5DaoProvider, loginHelperProvider);
  }

  public static ShoppingUseCase newInstance(ShoppingV5Dao shoppingV5Dao, LoginHelper loginHelper) {
    // Creates a new use case on every call; whether the DAO and helper are shared depends on the
    // providers that supplied them.
    return new ShoppingUseCase(shoppingV5Dao, loginHelper);
  }
}
