/*
 * Builds PaymentHistoryViewModel objects for Dagger from five dependency providers. The
 * constructor stores the providers, and get() asks each one for a value and hands all five to
 * newInstance, which calls the view model constructor. create is a static shorthand for the
 * constructor, and newInstance lets a caller that already holds the dependencies build a view
 * model without providers.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync;
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase;
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  /**
   * Each provider is kept unresolved so that nothing is fetched until get() is called.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<OrderDaoAsync> orderDaoAsyncProvider;

  private final Provider<DeliveryUseCase> deliveryUseCaseProvider;

  public PaymentHistoryViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.orderDaoAsyncProvider = orderDaoAsyncProvider;
    this.deliveryUseCaseProvider = deliveryUseCaseProvider;
  }

  @Override
  public PaymentHistoryViewModel get() {
    // Every call asks all five providers again, so two view models share a dependency only if that
    // provider is scoped to return the same object; the argument order must match newInstance's
    // parameter order.
    return newInstance(loginHelperProvider.get(), paymentUseCaseProvider.get(), availabilityHelperProvider.get(), orderDaoAsyncProvider.get(), deliveryUseCaseProvider.get());
  }

  public static PaymentHistoryViewModel_Factory create(
      Provider<LoginHelper> loginHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider) {
    // Returns a new factory on each call and does no caching of its own.
    return new PaymentHistoryViewModel_Factory(loginHelperProvider, paymentUseCaseProvider, availabilityHelperProvider, orderDaoAsyncProvider, deliveryUseCaseProvider);
  }

  public static PaymentHistoryViewModel newInstance(LoginHelper loginHelper,
      PaymentUseCase paymentUseCase, ProvidersAvailabilityHelper availabilityHelper,
      OrderDaoAsync orderDaoAsync, DeliveryUseCase deliveryUseCase) {
    // Arguments are positional, so reordering the view model constructor's parameters means
    // reordering them here and in get() as well.
    return new PaymentHistoryViewModel(loginHelper, paymentUseCase, availabilityHelper, orderDaoAsync, deliveryUseCase);
  }
}
