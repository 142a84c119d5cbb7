/*
 * Creates PaymentAddNewCardViewModel objects for Dagger. The factory keeps two providers, and each
 * get() pulls a PaymentDaoAsync and a PreferencesHelper from them and passes both to the view
 * model's constructor through newInstance. A component wires the providers in through create().
 * Code that already holds both dependencies can call newInstance directly.
 */
package pl.com.ralmetra.centauros.paymentCardList.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;

public final class PaymentAddNewCardViewModel_Factory implements Factory<PaymentAddNewCardViewModel> {
  /**
   * Providers are stored and not called, so building the factory resolves no dependency.
   */
  private final Provider<PaymentDaoAsync> paymentDaoAsyncProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public PaymentAddNewCardViewModel_Factory(
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public PaymentAddNewCardViewModel get() {
    // Both providers are asked again on every call, so whether instances are shared depends on
    // each provider's scope, not on this factory.
    return newInstance(paymentDaoAsyncProvider.get(), preferencesHelperProvider.get());
  }

  public static PaymentAddNewCardViewModel_Factory create(
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new PaymentAddNewCardViewModel_Factory(paymentDaoAsyncProvider, preferencesHelperProvider);
  }

  public static PaymentAddNewCardViewModel newInstance(PaymentDaoAsync paymentDaoAsync,
      PreferencesHelper preferencesHelper) {
    return new PaymentAddNewCardViewModel(paymentDaoAsync, preferencesHelper);
  }
}
