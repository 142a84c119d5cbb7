/*
 * Builds EcomCsiViewModel instances as a Dagger Factory. The factory keeps two Providers, and each
 * get() asks both for a CustomerSatisfactionDao and a CsiManager and hands them to newInstance,
 * which calls the view model constructor. create is the static way to obtain the factory.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager;

public final class EcomCsiViewModel_Factory implements Factory<EcomCsiViewModel> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  private final Provider<CsiManager> dataCsiManagerProvider;

  public EcomCsiViewModel_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<CsiManager> dataCsiManagerProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
    this.dataCsiManagerProvider = dataCsiManagerProvider;
  }

  @Override
  public EcomCsiViewModel get() {
    // Both Providers are queried on every call, so whether the dao or manager is shared depends on
    // the Providers' own scoping. The arguments go in constructor order.
    return newInstance(customerSatisfactionDaoProvider.get(), dataCsiManagerProvider.get());
  }

  public static EcomCsiViewModel_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<CsiManager> dataCsiManagerProvider) {
    return new EcomCsiViewModel_Factory(customerSatisfactionDaoProvider, dataCsiManagerProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model directly, without
   * Providers.
   */
  public static EcomCsiViewModel newInstance(CustomerSatisfactionDao customerSatisfactionDao,
      CsiManager dataCsiManager) {
    return new EcomCsiViewModel(customerSatisfactionDao, dataCsiManager);
  }
}
