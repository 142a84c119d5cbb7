/*
 * Creates PaymentCardListViewModel objects for Dagger. The factory stores a PaymentDaoAsync
 * provider and a PreferencesHelper provider, and each get() takes one value from each and hands
 * both to newInstance, which calls the constructor. create() is how a component supplies the
 * providers. newInstance serves callers that already have both dependencies.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;

public final class PaymentCardListViewModel_Factory implements Factory<PaymentCardListViewModel> {
  /**
   * Providers are kept unresolved until get(), so constructing the factory has no side effects on
   * the dependencies.
   */
  private final Provider<PaymentDaoAsync> paymentDaoAsyncProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PaymentCardListViewModel_Factory(
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PaymentCardListViewModel get() {
    // A provider is asked once per call, so if a provider is unscoped, every view model receives
    // its own PaymentDaoAsync and PreferencesHelper.
    return newInstance(paymentDaoAsyncProvider.get(), preferencesHelperProvider.get());
  }

  public static PaymentCardListViewModel_Factory create(
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PaymentCardListViewModel_Factory(paymentDaoAsyncProvider, preferencesHelperProvider);
  }

  public static PaymentCardListViewModel newInstance(PaymentDaoAsync paymentDaoAsync,
      PreferencesHelper preferencesHelper) {
    return new PaymentCardListViewModel(paymentDaoAsync, preferencesHelper);
  }
}
