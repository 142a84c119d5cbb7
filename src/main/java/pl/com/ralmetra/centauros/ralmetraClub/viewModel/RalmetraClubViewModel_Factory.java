/*
 * Produces RalmetraClubViewModel for Dagger. The constructor stores five providers for CrmDao,
 * NewsletterDao, LoginHelper, AnalyticsHelper and UserDao. Each get() resolves all five and passes
 * them to newInstance, so every call builds a separate view model. create() is a static way to
 * construct the factory, and newInstance also serves callers that already hold the five
 * dependencies.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NewsletterDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

/**
 * Builds RalmetraClubViewModel from five dependencies, each taken from its own provider.
 */
public final class RalmetraClubViewModel_Factory implements Factory<RalmetraClubViewModel> {
  /**
   * Like the other four fields, this is set once in the constructor and only read in get().
   */
  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<NewsletterDao> newsletterDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserDao> userDaoProvider;

  public RalmetraClubViewModel_Factory(Provider<CrmDao> crmDaoProvider,
      Provider<NewsletterDao> newsletterDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UserDao> userDaoProvider) {
    this.crmDaoProvider = crmDaoProvider;
    this.newsletterDaoProvider = newsletterDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public RalmetraClubViewModel get() {
    // The providers are called left to right in constructor order, from CrmDao to UserDao; an
    // exception from any of them stops construction before later providers run.
    return newInstance(crmDaoProvider.get(), newsletterDaoProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get(), userDaoProvider.get());
  }

  public static RalmetraClubViewModel_Factory create(Provider<CrmDao> crmDaoProvider,
      Provider<NewsletterDao> newsletterDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UserDao> userDaoProvider) {
    return new RalmetraClubViewModel_Factory(crmDaoProvider, newsletterDaoProvider, loginHelperProvider, analyticsHelperProvider, userDaoProvider);
  }

  /**
   * Parameter order follows the view model constructor exactly. Moving one parameter without
   * updating get() would hand a provider's value to the wrong argument.
   */
  public static RalmetraClubViewModel newInstance(CrmDao crmDao, NewsletterDao newsletterDao,
      LoginHelper loginHelper, AnalyticsHelper analyticsHelper, UserDao userDao) {
    return new RalmetraClubViewModel(crmDao, newsletterDao, loginHelper, analyticsHelper, userDao);
  }
}
