/*
 * Builds AgreementUseCase objects for dependency injection. It holds a Provider of
 * MarketingContentsDao rather than a fixed DAO, and reads that provider each time get() is called.
 */
package pl.com.ralmetra.centauros.holidaySwipe;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;

public final class AgreementUseCase_Factory implements Factory<AgreementUseCase> {
  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  public AgreementUseCase_Factory(Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
  }

  @Override
  public AgreementUseCase get() {
    // Asks the provider again on every call, so whether the DAO is reused or freshly made is
    // decided by the provider, not here.
    return newInstance(marketingContentsDaoProvider.get());
  }

  public static AgreementUseCase_Factory create(
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    return new AgreementUseCase_Factory(marketingContentsDaoProvider);
  }

  public static AgreementUseCase newInstance(MarketingContentsDao marketingContentsDao) {
    return new AgreementUseCase(marketingContentsDao);
  }
}
