/*
 * Builds ProductAvailabilityNotificationViewModel from two providers. get() resolves both of them
 * and passes the results through newInstance, while create and newInstance are static routes for
 * callers holding providers or resolved objects.
 */
package pl.com.ralmetra.centauros.notifications.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;

public final class ProductAvailabilityNotificationViewModel_Factory implements Factory<ProductAvailabilityNotificationViewModel> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<ShopDaoV5> shopDaoV5Provider;

  public ProductAvailabilityNotificationViewModel_Factory(
      Provider<ProductDaoV5> productDaoV5Provider, Provider<ShopDaoV5> shopDaoV5Provider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.shopDaoV5Provider = shopDaoV5Provider;
  }

  @Override
  public ProductAvailabilityNotificationViewModel get() {
    // Resolves the product provider first and then the shop provider, once each per call. An
    // exception from either one stops construction.
    return newInstance(productDaoV5Provider.get(), shopDaoV5Provider.get());
  }

  public static ProductAvailabilityNotificationViewModel_Factory create(
      Provider<ProductDaoV5> productDaoV5Provider, Provider<ShopDaoV5> shopDaoV5Provider) {
    return new ProductAvailabilityNotificationViewModel_Factory(productDaoV5Provider, shopDaoV5Provider);
  }

  public static ProductAvailabilityNotificationViewModel newInstance(ProductDaoV5 productDaoV5,
      ShopDaoV5 shopDaoV5) {
    // Arguments go to the constructor unchanged, with no null check. Their distinct types make the
    // compiler catch a swapped order.
    return new ProductAvailabilityNotificationViewModel(productDaoV5, shopDaoV5);
  }
}
