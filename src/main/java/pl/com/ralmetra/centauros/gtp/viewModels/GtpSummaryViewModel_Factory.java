/*
 * Builds GtpSummaryViewModel objects for the Dagger graph. A GtpDao provider is stored at
 * construction and read only when get runs, and the DAO then goes to newInstance, which calls the
 * constructor.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;

public final class GtpSummaryViewModel_Factory implements Factory<GtpSummaryViewModel> {
  private final Provider<GtpDao> gtpDaoProvider;

  public GtpSummaryViewModel_Factory(Provider<GtpDao> gtpDaoProvider) {
    this.gtpDaoProvider = gtpDaoProvider;
  }

  @Override
  public GtpSummaryViewModel get() {
    // A new view model is built on every call, since nothing is cached.
    return newInstance(gtpDaoProvider.get());
  }

  public static GtpSummaryViewModel_Factory create(Provider<GtpDao> gtpDaoProvider) {
    return new GtpSummaryViewModel_Factory(gtpDaoProvider);
  }

  /**
   * Static path for callers that already hold a GtpDao instead of a provider.
   */
  public static GtpSummaryViewModel newInstance(GtpDao gtpDao) {
    return new GtpSummaryViewModel(gtpDao);
  }
}
