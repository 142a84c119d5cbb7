/*
 * Builds PaymentHistoryViewModel objects for Dagger. The factory keeps one Provider for each
 * constructor dependency. Each get() call asks all five providers for a value and hands them to
 * newInstance, which calls the constructor. The static create() method builds the factory from
 * those providers. newInstance can also build the view model directly from dependencies that
 * already exist, without going through providers.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  /**
   * Providers are stored rather than resolved values, so the dependencies are fetched again on
   * every get(). Whether a call returns a new or a shared object depends on how that binding is
   * scoped.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  public PaymentHistoryViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  @Override
  public PaymentHistoryViewModel get() {
    // The arguments must stay in the order of the PaymentHistoryViewModel constructor. The
    // providers are called left to right, so if one throws, the view model is never constructed
    // and the remaining providers are not called.
    return newInstance(loginHelperProvider.get(), paymentUseCaseProvider.get(), availabilityHelperProvider.get(), takeAndGoDaoProvider.get(), takeAndGoMessagesHelperProvider.get());
  }

  /**
   * This is the static entry point for building the factory. It holds the providers until get() is
   * called and resolves none of them here.
   */
  public static PaymentHistoryViewModel_Factory create(
      Provider<LoginHelper> loginHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new PaymentHistoryViewModel_Factory(loginHelperProvider, paymentUseCaseProvider, availabilityHelperProvider, takeAndGoDaoProvider, takeAndGoMessagesHelperProvider);
  }

  public static PaymentHistoryViewModel newInstance(LoginHelper loginHelper,
      PaymentUseCase paymentUseCase, ProvidersAvailabilityHelper availabilityHelper,
      TakeAndGoDao takeAndGoDao, TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    // This is the only place in the file that calls the view model constructor, so a change to the
    // constructor signature must be mirrored here and in get().
    return new PaymentHistoryViewModel(loginHelper, paymentUseCase, availabilityHelper, takeAndGoDao, takeAndGoMessagesHelper);
  }
}
