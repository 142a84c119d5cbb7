/*
 * Builds OrderPaymentPendingViewModel instances for dependency injection. The factory keeps a
 * PaymentHelper provider. Each get() resolves that provider and passes the result to newInstance,
 * which calls the view-model constructor.
 */
package pl.com.ralmetra.centauros.orderPayment.checkoutEkp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;

public final class OrderPaymentPendingViewModel_Factory implements Factory<OrderPaymentPendingViewModel> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  public OrderPaymentPendingViewModel_Factory(Provider<PaymentHelper> paymentHelperProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
  }

  @Override
  public OrderPaymentPendingViewModel get() {
    // The provider is resolved here rather than at construction. So nothing is fetched until a
    // view model is requested, and every get() returns a new view model.
    return newInstance(paymentHelperProvider.get());
  }

  public static OrderPaymentPendingViewModel_Factory create(
      Provider<PaymentHelper> paymentHelperProvider) {
    return new OrderPaymentPendingViewModel_Factory(paymentHelperProvider);
  }

  public static OrderPaymentPendingViewModel newInstance(PaymentHelper paymentHelper) {
    return new OrderPaymentPendingViewModel(paymentHelper);
  }
}
