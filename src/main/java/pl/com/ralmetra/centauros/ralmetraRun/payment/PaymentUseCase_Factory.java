package pl.com.ralmetra.centauros.ralmetraRun.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao;

/**
 * Builds a new PaymentUseCase on every get(); nothing is cached here.
 */
public final class PaymentUseCase_Factory implements Factory<PaymentUseCase> {
  private final Provider<RalmetraRunDao> ralmetraRunDaoProvider;

  public PaymentUseCase_Factory(Provider<RalmetraRunDao> ralmetraRunDaoProvider) {
    this.ralmetraRunDaoProvider = ralmetraRunDaoProvider;
  }

  @Override
  public PaymentUseCase get() {
    // The DAO is fetched on each call, so whether instances share one depends on how
    // RalmetraRunDao is bound.
    return newInstance(ralmetraRunDaoProvider.get());
  }

  public static PaymentUseCase_Factory create(Provider<RalmetraRunDao> ralmetraRunDaoProvider) {
    return new PaymentUseCase_Factory(ralmetraRunDaoProvider);
  }

  public static PaymentUseCase newInstance(RalmetraRunDao ralmetraRunDao) {
    return new PaymentUseCase(ralmetraRunDao);
  }
}
