/*
 * Builds CustomerBasketAvailabilityUseCase objects for Dagger by passing a LoginHelper and a
 * CustomerBasketAvailabilityDao, both taken from providers, to the constructor, with no field
 * injection step. create() wraps the two providers, and newInstance() holds the constructor call
 * that get() delegates to.
 */
package pl.com.ralmetra.centauros.checkout.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao;

public final class CustomerBasketAvailabilityUseCase_Factory implements Factory<CustomerBasketAvailabilityUseCase> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider;

  /**
   * Only stores the providers. Each get() resolves them again, so whether use cases share a helper
   * or DAO depends on how each provider is bound.
   */
  public CustomerBasketAvailabilityUseCase_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.customerBasketAvailabilityDaoProvider = customerBasketAvailabilityDaoProvider;
  }

  @Override
  public CustomerBasketAvailabilityUseCase get() {
    // The login helper is fetched before the DAO, and both are passed in the constructor's
    // parameter order.
    return newInstance(loginHelperProvider.get(), customerBasketAvailabilityDaoProvider.get());
  }

  public static CustomerBasketAvailabilityUseCase_Factory create(
      Provider<LoginHelper> loginHelperProvider,
      Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider) {
    return new CustomerBasketAvailabilityUseCase_Factory(loginHelperProvider, customerBasketAvailabilityDaoProvider);
  }

  public static CustomerBasketAvailabilityUseCase newInstance(LoginHelper loginHelper,
      CustomerBasketAvailabilityDao customerBasketAvailabilityDao) {
    return new CustomerBasketAvailabilityUseCase(loginHelper, customerBasketAvailabilityDao);
  }
}
