/*
 * Creates ProductDetailsUseCase objects from seven providers of data-access objects and helpers.
 * The constructor and create only store the providers. get() draws one value from each in a fixed
 * order and forwards them to newInstance, which calls the use case constructor. Nothing is cached,
 * so every get() returns a new use case.
 */
package pl.com.ralmetra.centauros.productV2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductsRatingsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;

public final class ProductDetailsUseCase_Factory implements Factory<ProductDetailsUseCase> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<ProductAvailabilityDao> productAvailabilityDaoProvider;

  /**
   * Holds a ShoppingV5Dao even though its name leaves out the version. This name is the one the
   * constructor, create and newInstance use.
   */
  private final Provider<ShoppingV5Dao> shoppingDaoProvider;

  private final Provider<ProductsRatingsDao> productsRatingsDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public ProductDetailsUseCase_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ProductAvailabilityDao> productAvailabilityDaoProvider,
      Provider<ShoppingV5Dao> shoppingDaoProvider,
      Provider<ProductsRatingsDao> productsRatingsDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.productAvailabilityDaoProvider = productAvailabilityDaoProvider;
    this.shoppingDaoProvider = shoppingDaoProvider;
    this.productsRatingsDaoProvider = productsRatingsDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public ProductDetailsUseCase get() {
    // Providers are queried left to right, so if one throws, the ones after it are never asked and
    // no use case is built.
    return newInstance(productDaoV5Provider.get(), favoriteHelperProvider.get(), deliveryHelperProvider.get(), productAvailabilityDaoProvider.get(), shoppingDaoProvider.get(), productsRatingsDaoProvider.get(), loginHelperProvider.get());
  }

  /**
   * Does the same as the constructor, so callers can obtain the factory without naming the
   * constructor.
   */
  public static ProductDetailsUseCase_Factory create(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ProductAvailabilityDao> productAvailabilityDaoProvider,
      Provider<ShoppingV5Dao> shoppingDaoProvider,
      Provider<ProductsRatingsDao> productsRatingsDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new ProductDetailsUseCase_Factory(productDaoV5Provider, favoriteHelperProvider, deliveryHelperProvider, productAvailabilityDaoProvider, shoppingDaoProvider, productsRatingsDaoProvider, loginHelperProvider);
  }

  /**
   * All seven parameter types differ, so passing them to the use case constructor in the wrong
   * order fails to compile rather than silently swapping values.
   */
  public static ProductDetailsUseCase newInstance(ProductDaoV5 productDaoV5,
      FavoriteHelper favoriteHelper, DeliveryHelper deliveryHelper,
      ProductAvailabilityDao productAvailabilityDao, ShoppingV5Dao shoppingDao,
      ProductsRatingsDao productsRatingsDao, LoginHelper loginHelper) {
    return new ProductDetailsUseCase(productDaoV5, favoriteHelper, deliveryHelper, productAvailabilityDao, shoppingDao, productsRatingsDao, loginHelper);
  }
}
