/*
 * Creates VoucherRegulationUseCase for Dagger from a single MarketingContentsDao, which is
 * resolved from the stored provider on every get() call and passed to the use case constructor
 * through the static newInstance().
 */
package pl.com.ralmetra.centauros.voucher.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;

public final class VoucherRegulationUseCase_Factory implements Factory<VoucherRegulationUseCase> {
  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  public VoucherRegulationUseCase_Factory(
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
  }

  @Override
  public VoucherRegulationUseCase get() {
    return newInstance(marketingContentsDaoProvider.get());
  }

  /**
   * Static equivalent of the constructor; it wraps the provider without resolving it, so no
   * MarketingContentsDao is obtained until get() runs.
   */
  public static VoucherRegulationUseCase_Factory create(
      Provider<MarketingContentsDao> marketingContentsDaoProvider) {
    return new VoucherRegulationUseCase_Factory(marketingContentsDaoProvider);
  }

  public static VoucherRegulationUseCase newInstance(MarketingContentsDao marketingContentsDao) {
    return new VoucherRegulationUseCase(marketingContentsDao);
  }
}
