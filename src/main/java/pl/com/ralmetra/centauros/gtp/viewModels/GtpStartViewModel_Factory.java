/*
 * Builds GtpStartViewModel objects for the Dagger graph from four providers: preferences helper,
 * marketing contents DAO, login helper and GtpDao. The constructor and create only store the
 * providers, so none of the four dependencies is resolved until get is called. get then reads each
 * provider and passes the results to newInstance, which calls the view model constructor.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GtpDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingContentsDao;

public final class GtpStartViewModel_Factory implements Factory<GtpStartViewModel> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<MarketingContentsDao> marketingContentsDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<GtpDao> gtpDaoProvider;

  public GtpStartViewModel_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<GtpDao> gtpDaoProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.marketingContentsDaoProvider = marketingContentsDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.gtpDaoProvider = gtpDaoProvider;
  }

  @Override
  public GtpStartViewModel get() {
    // Each provider is read once per call, in the order preferences, marketing contents, login and
    // GtpDao, which matches the constructor's parameter order. Nothing is cached, so every call
    // yields a new view model.
    return newInstance(preferencesHelperProvider.get(), marketingContentsDaoProvider.get(), loginHelperProvider.get(), gtpDaoProvider.get());
  }

  /**
   * Static entry point that wraps the four providers without reading any of them.
   */
  public static GtpStartViewModel_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<MarketingContentsDao> marketingContentsDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<GtpDao> gtpDaoProvider) {
    return new GtpStartViewModel_Factory(preferencesHelperProvider, marketingContentsDaoProvider, loginHelperProvider, gtpDaoProvider);
  }

  /**
   * Lets callers that already hold all four dependencies build the view model directly, without
   * providers.
   */
  public static GtpStartViewModel newInstance(PreferencesHelper preferencesHelper,
      MarketingContentsDao marketingContentsDao, LoginHelper loginHelper, GtpDao gtpDao) {
    return new GtpStartViewModel(preferencesHelper, marketingContentsDao, loginHelper, gtpDao);
  }
}
