/*
 * Builds ProductAvailabilityViewModel instances, each wired to a ProductAvailabilityDao taken from
 * a held provider.
 */
package pl.com.ralmetra.centauros.productAvailability.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductAvailabilityDao;

public final class ProductAvailabilityViewModel_Factory implements Factory<ProductAvailabilityViewModel> {
  private final Provider<ProductAvailabilityDao> productAvailabilityDaoProvider;

  public ProductAvailabilityViewModel_Factory(
      Provider<ProductAvailabilityDao> productAvailabilityDaoProvider) {
    this.productAvailabilityDaoProvider = productAvailabilityDaoProvider;
  }

  @Override
  public ProductAvailabilityViewModel get() {
    // Every get() queries the provider again and constructs a new view model, so two calls never
    // return the same instance.
    return newInstance(productAvailabilityDaoProvider.get());
  }

  public static ProductAvailabilityViewModel_Factory create(
      Provider<ProductAvailabilityDao> productAvailabilityDaoProvider) {
    return new ProductAvailabilityViewModel_Factory(productAvailabilityDaoProvider);
  }

  public static ProductAvailabilityViewModel newInstance(
      ProductAvailabilityDao productAvailabilityDao) {
    // Usable without a factory when the caller already holds a DAO; the argument is passed to the
    // constructor unchecked.
    return new ProductAvailabilityViewModel(productAvailabilityDao);
  }
}
