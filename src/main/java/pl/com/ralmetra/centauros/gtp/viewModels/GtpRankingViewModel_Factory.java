/*
 * Builds GtpRankingViewModel objects for the Dagger graph. The factory stores a GtpDao provider
 * and reads it only inside get, then passes the DAO to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;

public final class GtpRankingViewModel_Factory implements Factory<GtpRankingViewModel> {
  private final Provider<GtpDao> gtpDaoProvider;

  public GtpRankingViewModel_Factory(Provider<GtpDao> gtpDaoProvider) {
    this.gtpDaoProvider = gtpDaoProvider;
  }

  @Override
  public GtpRankingViewModel get() {
    // Each call gives a new view model, because nothing is cached between calls.
    return newInstance(gtpDaoProvider.get());
  }

  public static GtpRankingViewModel_Factory create(Provider<GtpDao> gtpDaoProvider) {
    return new GtpRankingViewModel_Factory(gtpDaoProvider);
  }

  /**
   * Static path for callers that already have a GtpDao in hand.
   */
  public static GtpRankingViewModel newInstance(GtpDao gtpDao) {
    return new GtpRankingViewModel(gtpDao);
  }
}
