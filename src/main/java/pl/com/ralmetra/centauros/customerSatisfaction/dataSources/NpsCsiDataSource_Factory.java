/*
 * Creates NpsCsiDataSource objects backed by a CustomerSatisfactionDao provider. The provider is
 * only stored at construction or by create(). Each get() resolves a DAO and passes it to
 * newInstance, which can also be called directly with an existing DAO.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.dataSources;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;

public final class NpsCsiDataSource_Factory implements Factory<NpsCsiDataSource> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  public NpsCsiDataSource_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
  }

  @Override
  public NpsCsiDataSource get() {
    // No instance is cached: each call fetches the DAO again and constructs a separate data
    // source.
    return newInstance(customerSatisfactionDaoProvider.get());
  }

  public static NpsCsiDataSource_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider) {
    return new NpsCsiDataSource_Factory(customerSatisfactionDaoProvider);
  }

  public static NpsCsiDataSource newInstance(CustomerSatisfactionDao customerSatisfactionDao) {
    return new NpsCsiDataSource(customerSatisfactionDao);
  }
}
