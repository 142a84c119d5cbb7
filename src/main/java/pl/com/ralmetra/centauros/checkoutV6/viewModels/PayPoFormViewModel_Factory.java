/*
 * Builds PayPoFormViewModel objects for Dagger from stored DeliveryDao and PaymentDaoAsync
 * providers. get() fetches one value from each provider and passes them to newInstance, which
 * holds the constructor call. No field injection follows, so both dependencies arrive through the
 * constructor.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;

public final class PayPoFormViewModel_Factory implements Factory<PayPoFormViewModel> {
  private final Provider<DeliveryDao> deliveryDaoProvider;

  private final Provider<PaymentDaoAsync> paymentDaoAsyncProvider;

  public PayPoFormViewModel_Factory(Provider<DeliveryDao> deliveryDaoProvider,
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider) {
    this.deliveryDaoProvider = deliveryDaoProvider;
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
  }

  @Override
  public PayPoFormViewModel get() {
    // A new view model is built per call; the DAOs are fetched at this point, not when the factory
    // is created.
    return newInstance(deliveryDaoProvider.get(), paymentDaoAsyncProvider.get());
  }

  public static PayPoFormViewModel_Factory create(Provider<DeliveryDao> deliveryDaoProvider,
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider) {
    return new PayPoFormViewModel_Factory(deliveryDaoProvider, paymentDaoAsyncProvider);
  }

  /**
   * A change to PayPoFormViewModel's constructor must be made here too, because this is its only
   * construction point.
   */
  public static PayPoFormViewModel newInstance(DeliveryDao deliveryDao,
      PaymentDaoAsync paymentDaoAsync) {
    return new PayPoFormViewModel(deliveryDao, paymentDaoAsync);
  }
}
