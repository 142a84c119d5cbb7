/*
 * Builds NpsViewModel instances as a Dagger Factory. Each get() takes a CustomerSatisfactionDao
 * and a CsiManager from the stored Providers and passes them to newInstance, which invokes the
 * constructor. create is the static entry point for making the factory.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager;

public final class NpsViewModel_Factory implements Factory<NpsViewModel> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  private final Provider<CsiManager> dataCsiManagerProvider;

  public NpsViewModel_Factory(Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<CsiManager> dataCsiManagerProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
    this.dataCsiManagerProvider = dataCsiManagerProvider;
  }

  @Override
  public NpsViewModel get() {
    // The Providers are called on each get(), so reuse of the dependencies is decided by their
    // scoping, not here. The argument order matches the constructor.
    return newInstance(customerSatisfactionDaoProvider.get(), dataCsiManagerProvider.get());
  }

  public static NpsViewModel_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<CsiManager> dataCsiManagerProvider) {
    return new NpsViewModel_Factory(customerSatisfactionDaoProvider, dataCsiManagerProvider);
  }

  /**
   * Builds the view model from dependencies the caller already holds, bypassing the Providers.
   */
  public static NpsViewModel newInstance(CustomerSatisfactionDao customerSatisfactionDao,
      CsiManager dataCsiManager) {
    return new NpsViewModel(customerSatisfactionDao, dataCsiManager);
  }
}
