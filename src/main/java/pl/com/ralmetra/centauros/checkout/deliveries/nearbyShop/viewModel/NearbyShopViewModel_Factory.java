/*
 * Constructs NearbyShopViewModel for Dagger, passing a CustomerBasketAvailabilityDao, a
 * LoginHelper and a DeliveryHelper straight to its constructor. Unlike InpostViewModel_Factory, no
 * field injection follows, so everything the view model receives arrives through the constructor.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.nearbyShop.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao;

public final class NearbyShopViewModel_Factory implements Factory<NearbyShopViewModel> {
  private final Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public NearbyShopViewModel_Factory(
      Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.customerBasketAvailabilityDaoProvider = customerBasketAvailabilityDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public NearbyShopViewModel get() {
    // Each dependency is fetched from its provider on every call, so a view model gets whatever
    // instance that binding's scope yields.
    return newInstance(customerBasketAvailabilityDaoProvider.get(), loginHelperProvider.get(), deliveryHelperProvider.get());
  }

  /**
   * The parameter order matches the constructor and newInstance(), so the providers pass through
   * unchanged.
   */
  public static NearbyShopViewModel_Factory create(
      Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new NearbyShopViewModel_Factory(customerBasketAvailabilityDaoProvider, loginHelperProvider, deliveryHelperProvider);
  }

  /**
   * Direct construction path for callers that already hold all three dependencies.
   */
  public static NearbyShopViewModel newInstance(
      CustomerBasketAvailabilityDao customerBasketAvailabilityDao, LoginHelper loginHelper,
      DeliveryHelper deliveryHelper) {
    return new NearbyShopViewModel(customerBasketAvailabilityDao, loginHelper, deliveryHelper);
  }
}
