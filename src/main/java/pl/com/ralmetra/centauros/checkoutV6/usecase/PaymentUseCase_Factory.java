/*
 * Builds PaymentUseCase objects for Dagger from a stored PaymentDaoAsync provider. get() pulls a
 * DAO and passes it to the static newInstance, which holds the only constructor call. create only
 * wraps the provider.
 */
package pl.com.ralmetra.centauros.checkoutV6.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;

public final class PaymentUseCase_Factory implements Factory<PaymentUseCase> {
  private final Provider<PaymentDaoAsync> paymentDaoAsyncProvider;

  public PaymentUseCase_Factory(Provider<PaymentDaoAsync> paymentDaoAsyncProvider) {
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
  }

  @Override
  public PaymentUseCase get() {
    return newInstance(paymentDaoAsyncProvider.get());
  }

  public static PaymentUseCase_Factory create(Provider<PaymentDaoAsync> paymentDaoAsyncProvider) {
    return new PaymentUseCase_Factory(paymentDaoAsyncProvider);
  }

  /**
   * Also usable outside Dagger, for example in tests, to build a use case from a DAO the caller
   * supplies.
   */
  public static PaymentUseCase newInstance(PaymentDaoAsync paymentDaoAsync) {
    return new PaymentUseCase(paymentDaoAsync);
  }
}
