/*
 * Builds RGoCsiViewModel instances as a Dagger Factory. Each get() obtains a
 * CustomerSatisfactionDao and a CsiManager from the two stored Providers and passes them to
 * newInstance, which invokes the constructor. create is the static entry point for obtaining the
 * factory.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerSatisfactionDao;
import pl.com.ralmetra.centauros.customerSatisfaction.dataSources.CsiManager;

public final class RGoCsiViewModel_Factory implements Factory<RGoCsiViewModel> {
  private final Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider;

  private final Provider<CsiManager> dataCsiManagerProvider;

  public RGoCsiViewModel_Factory(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<CsiManager> dataCsiManagerProvider) {
    this.customerSatisfactionDaoProvider = customerSatisfactionDaoProvider;
    this.dataCsiManagerProvider = dataCsiManagerProvider;
  }

  @Override
  public RGoCsiViewModel get() {
    // The Providers are called on every get(), so any sharing of the dao or manager comes from
    // their scoping. The argument order follows the constructor.
    return newInstance(customerSatisfactionDaoProvider.get(), dataCsiManagerProvider.get());
  }

  public static RGoCsiViewModel_Factory create(
      Provider<CustomerSatisfactionDao> customerSatisfactionDaoProvider,
      Provider<CsiManager> dataCsiManagerProvider) {
    return new RGoCsiViewModel_Factory(customerSatisfactionDaoProvider, dataCsiManagerProvider);
  }

  /**
   * Lets a caller holding both dependencies build the view model without going through Providers.
   */
  public static RGoCsiViewModel newInstance(CustomerSatisfactionDao customerSatisfactionDao,
      CsiManager dataCsiManager) {
    return new RGoCsiViewModel(customerSatisfactionDao, dataCsiManager);
  }
}
