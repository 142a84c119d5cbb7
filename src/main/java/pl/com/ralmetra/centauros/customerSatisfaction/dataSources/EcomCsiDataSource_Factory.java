/*
 * Creates EcomCsiDataSource objects from a CustomerSatisfactionDao provider. create() and the
 * constructor just keep the provider. get() asks it for a DAO and builds the data source through
 * newInstance, which also accepts a DAO directly.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;

public final class EcomCsiDataSource_Factory implements Factory<EcomCsiDataSource> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  public EcomCsiDataSource_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
  }

  @Override
  public EcomCsiDataSource get() {
    // The DAO is requested on each call and no data source is retained, so every call returns a
    // new object.
    return newInstance(customerSatisfactionDaoProvider.get());
  }

  public static EcomCsiDataSource_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    return new EcomCsiDataSource_Factory(customerSatisfactionDaoProvider);
  }

  public static EcomCsiDataSource newInstance(CustomerSatisfactionDao customerSatisfactionDao) {
    return new EcomCsiDataSource(customerSatisfactionDao);
  }
}
