/*
 * Creates a LoadProductsUseCase from three collaborators: a product DAO, a shopping DAO and a
 * DeliveryHelper. The factory keeps one provider for each and, on every get call, pulls one value
 * from each before constructing the use case through newInstance. The argument order in get must
 * match the constructor's order of product DAO, shopping DAO, then delivery helper, because
 * newInstance passes them by position.
 */
package pl.com.ralmetra.centauros.ixlera.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;

public final class LoadProductsUseCase_Factory implements Factory<LoadProductsUseCase> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<ShoppingV5Dao> shoppingDaoProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public LoadProductsUseCase_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<ShoppingV5Dao> shoppingDaoProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.shoppingDaoProvider = shoppingDaoProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public LoadProductsUseCase get() {
    // Arguments are evaluated left to right, so the product DAO provider is asked first and the
    // delivery helper provider last.
    return newInstance(productDaoV5Provider.get(), shoppingDaoProvider.get(), deliveryHelperProvider.get());
  }

  public static LoadProductsUseCase_Factory create(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<ShoppingV5Dao> shoppingDaoProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new LoadProductsUseCase_Factory(productDaoV5Provider, shoppingDaoProvider, deliveryHelperProvider);
  }

  public static LoadProductsUseCase newInstance(ProductDaoV5 productDaoV5,
      ShoppingV5Dao shoppingDao, DeliveryHelper deliveryHelper) {
    return new LoadProductsUseCase(productDaoV5, shoppingDao, deliveryHelper);
  }
}
