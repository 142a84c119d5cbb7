/*
 * Builds GtpWinnerViewModel objects for the Dagger graph from a GtpDao provider and a LoginHelper
 * provider. Neither provider is read at construction or in create. Both are read on each get call
 * and passed to newInstance in constructor order, DAO first.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;

public final class GtpWinnerViewModel_Factory implements Factory<GtpWinnerViewModel> {
  private final Provider<GtpDao> gtpDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public GtpWinnerViewModel_Factory(Provider<GtpDao> gtpDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.gtpDaoProvider = gtpDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public GtpWinnerViewModel get() {
    // A new view model comes out of every call, because newInstance always calls the constructor
    // and nothing is cached.
    return newInstance(gtpDaoProvider.get(), loginHelperProvider.get());
  }

  public static GtpWinnerViewModel_Factory create(Provider<GtpDao> gtpDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new GtpWinnerViewModel_Factory(gtpDaoProvider, loginHelperProvider);
  }

  /**
   * Static path for callers that already hold both the DAO and the login helper.
   */
  public static GtpWinnerViewModel newInstance(GtpDao gtpDao, LoginHelper loginHelper) {
    return new GtpWinnerViewModel(gtpDao, loginHelper);
  }
}
