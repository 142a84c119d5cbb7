/*
 * Builds GtpGameViewModel objects for the Dagger graph. The factory keeps a GtpDao provider, and
 * each get call reads that provider and hands the DAO to newInstance, which calls the constructor.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;

public final class GtpGameViewModel_Factory implements Factory<GtpGameViewModel> {
  private final Provider<GtpDao> gtpDaoProvider;

  public GtpGameViewModel_Factory(Provider<GtpDao> gtpDaoProvider) {
    this.gtpDaoProvider = gtpDaoProvider;
  }

  @Override
  public GtpGameViewModel get() {
    // There is no caching here, so every get call returns a new view model.
    return newInstance(gtpDaoProvider.get());
  }

  public static GtpGameViewModel_Factory create(Provider<GtpDao> gtpDaoProvider) {
    return new GtpGameViewModel_Factory(gtpDaoProvider);
  }

  /**
   * Lets callers that already hold a GtpDao build the view model without a provider.
   */
  public static GtpGameViewModel newInstance(GtpDao gtpDao) {
    return new GtpGameViewModel(gtpDao);
  }
}
