/*
 * Builds WelcomeCapsuleViewModel instances for Dagger. Each get() pulls a ProductDaoV5 and a
 * DeliveryHelper from the two stored providers and passes them to newInstance, which runs the view
 * model constructor.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class WelcomeCapsuleViewModel_Factory implements Factory<WelcomeCapsuleViewModel> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public WelcomeCapsuleViewModel_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public WelcomeCapsuleViewModel get() {
    // The providers are asked again on every call, so whether two view models share a DAO or
    // helper depends on those providers, not on this factory.
    return newInstance(productDaoV5Provider.get(), deliveryHelperProvider.get());
  }

  public static WelcomeCapsuleViewModel_Factory create(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new WelcomeCapsuleViewModel_Factory(productDaoV5Provider, deliveryHelperProvider);
  }

  /**
   * Builds the view model straight from dependencies the caller already holds, with no provider
   * lookup.
   */
  public static WelcomeCapsuleViewModel newInstance(ProductDaoV5 productDaoV5,
      DeliveryHelper deliveryHelper) {
    return new WelcomeCapsuleViewModel(productDaoV5, deliveryHelper);
  }
}
