/*
 * Builds CrmSummaryViewModel objects for Dagger from providers of a BannerDaoV5, a
 * PreferencesHelper and a LoginHelper. The providers are stored at construction. Each get()
 * resolves all three providers in that order and hands the results to newInstance(), which calls
 * the view model constructor directly.
 */
package pl.com.ralmetra.centauros.crmV6.summary;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5;

public final class CrmSummaryViewModel_Factory implements Factory<CrmSummaryViewModel> {
  private final Provider<BannerDaoV5> bannerDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public CrmSummaryViewModel_Factory(Provider<BannerDaoV5> bannerDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.bannerDaoProvider = bannerDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public CrmSummaryViewModel get() {
    // A new view model is built on every call. If any provider throws, no view model is created.
    return newInstance(bannerDaoProvider.get(), preferencesHelperProvider.get(), loginHelperProvider.get());
  }

  public static CrmSummaryViewModel_Factory create(Provider<BannerDaoV5> bannerDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new CrmSummaryViewModel_Factory(bannerDaoProvider, preferencesHelperProvider, loginHelperProvider);
  }

  /**
   * Being static, this lets a caller that already holds the three dependencies build the view
   * model without a factory.
   */
  public static CrmSummaryViewModel newInstance(BannerDaoV5 bannerDao,
      PreferencesHelper preferencesHelper, LoginHelper loginHelper) {
    return new CrmSummaryViewModel(bannerDao, preferencesHelper, loginHelper);
  }
}
