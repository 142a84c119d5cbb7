/*
 * Creates RGoCsiDataSource objects from a CustomerSatisfactionDao provider. Construction via
 * create() only records the provider. get() obtains a DAO from it and builds the data source
 * through newInstance, which also serves callers holding a DAO already.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;

public final class RGoCsiDataSource_Factory implements Factory<RGoCsiDataSource> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  public RGoCsiDataSource_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
  }

  @Override
  public RGoCsiDataSource get() {
    // Each call fetches the DAO anew and returns a fresh data source. Nothing is kept between
    // calls.
    return newInstance(customerSatisfactionDaoProvider.get());
  }

  public static RGoCsiDataSource_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    return new RGoCsiDataSource_Factory(customerSatisfactionDaoProvider);
  }

  public static RGoCsiDataSource newInstance(CustomerSatisfactionDao customerSatisfactionDao) {
    return new RGoCsiDataSource(customerSatisfactionDao);
  }
}
