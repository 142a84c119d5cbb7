/*
 * Builds OrderPaymentPendingViewModel objects for Dagger from a PaymentHelper provider and a
 * TakeAndGoDao provider. get pulls one value from each provider and passes both to newInstance,
 * which calls the view model constructor. create and the constructor only store the providers, so
 * nothing is resolved until get runs.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;

/**
 * Holds providers rather than values, so each view model can receive freshly resolved
 * dependencies.
 */
public final class OrderPaymentPendingViewModel_Factory implements Factory<OrderPaymentPendingViewModel> {
  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  public OrderPaymentPendingViewModel_Factory(Provider<PaymentHelper> paymentHelperProvider,
      Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    this.paymentHelperProvider = paymentHelperProvider;
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
  }

  @Override
  public OrderPaymentPendingViewModel get() {
    // Returns a new view model on every call; any caching happens outside this factory.
    return newInstance(paymentHelperProvider.get(), takeAndGoDaoProvider.get());
  }

  public static OrderPaymentPendingViewModel_Factory create(
      Provider<PaymentHelper> paymentHelperProvider, Provider<TakeAndGoDao> takeAndGoDaoProvider) {
    return new OrderPaymentPendingViewModel_Factory(paymentHelperProvider, takeAndGoDaoProvider);
  }

  /**
   * Lets callers that already hold both dependencies build the view model without providers.
   */
  public static OrderPaymentPendingViewModel newInstance(PaymentHelper paymentHelper,
      TakeAndGoDao takeAndGoDao) {
    return new OrderPaymentPendingViewModel(paymentHelper, takeAndGoDao);
  }
}
