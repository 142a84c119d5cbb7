/*
 * Creates NpsModalUseCase objects from a CustomerSatisfactionDao provider. create() only stores
 * the provider. Each get() fetches the DAO and then constructs a use case through newInstance,
 * which callers can also use directly with a DAO already in hand.
 */
package pl.com.ralmetra.centauros.customerSatisfaction;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;

public final class NpsModalUseCase_Factory implements Factory<NpsModalUseCase> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  public NpsModalUseCase_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
  }

  @Override
  public NpsModalUseCase get() {
    // Nothing is cached, so two calls produce two distinct use cases.
    return newInstance(customerSatisfactionDaoProvider.get());
  }

  public static NpsModalUseCase_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    return new NpsModalUseCase_Factory(customerSatisfactionDaoProvider);
  }

  public static NpsModalUseCase newInstance(CustomerSatisfactionDao customerSatisfactionDao) {
    return new NpsModalUseCase(customerSatisfactionDao);
  }
}
