/*
 * Factory that builds CrmViewModel from ten providers. They cover the user DAOs, login helper,
 * loyalty-profile use cases, analytics and event logging, the CRM steps manager and the loyalty
 * DAO. get() takes one instance from every provider and passes them, in constructor order, to
 * newInstance, which calls the CrmViewModel constructor. create wraps the providers into a new
 * factory. The factory caches nothing, so every get() call produces a new view model.
 */
package pl.com.ralmetra.centauros.crmV6;

import com.facebook.appevents.AppEventsLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.crmV6.domain.CrmStepsManager;
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase;
import pl.com.ralmetra.centauros.loyaltyprofile.RegisterUserLoyaltyProfileUseCase;

public final class CrmViewModel_Factory implements Factory<CrmViewModel> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider;

  private final Provider<RegisterUserLoyaltyProfileUseCase> registerUserLoyaltyProfileUseCaseProvider;

  /**
   * This provider and the next share the type AnalyticsHelper and differ only by position.
   * firebaseAnalytics is the sixth constructor argument and analyticsHelper the seventh, so
   * swapping them would still compile but would hand the view model the wrong helpers.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<CrmStepsManager> crmStepsManagerProvider;

  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  /**
   * The argument order must match create and newInstance. All ten providers are stored unchanged
   * and resolved only when get runs.
   */
  public CrmViewModel_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<RegisterUserLoyaltyProfileUseCase> registerUserLoyaltyProfileUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<CrmStepsManager> crmStepsManagerProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.loadUserLoyaltyProfileUseCaseProvider = loadUserLoyaltyProfileUseCaseProvider;
    this.registerUserLoyaltyProfileUseCaseProvider = registerUserLoyaltyProfileUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.crmStepsManagerProvider = crmStepsManagerProvider;
    this.loyaltyDaoProvider = loyaltyDaoProvider;
  }

  @Override
  public CrmViewModel get() {
    // Every provider is resolved again on each call, so sharing depends on the providers' own
    // scoping. If a provider throws, construction stops before the CrmViewModel constructor runs.
    return newInstance(userDaoV5Provider.get(), userDaoProvider.get(), loginHelperProvider.get(), loadUserLoyaltyProfileUseCaseProvider.get(), registerUserLoyaltyProfileUseCaseProvider.get(), firebaseAnalyticsProvider.get(), analyticsHelperProvider.get(), appEventsLoggerProvider.get(), crmStepsManagerProvider.get(), loyaltyDaoProvider.get());
  }

  /**
   * Static creation path; it forwards the providers to the constructor in the same order.
   */
  public static CrmViewModel_Factory create(Provider<UserDaoV5> userDaoV5Provider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<RegisterUserLoyaltyProfileUseCase> registerUserLoyaltyProfileUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<CrmStepsManager> crmStepsManagerProvider,
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    return new CrmViewModel_Factory(userDaoV5Provider, userDaoProvider, loginHelperProvider, loadUserLoyaltyProfileUseCaseProvider, registerUserLoyaltyProfileUseCaseProvider, firebaseAnalyticsProvider, analyticsHelperProvider, appEventsLoggerProvider, crmStepsManagerProvider, loyaltyDaoProvider);
  }

  /**
   * Builds a view model from ready instances instead of providers. Its argument order mirrors the
   * CrmViewModel constructor, including the two AnalyticsHelper slots.
   */
  public static CrmViewModel newInstance(UserDaoV5 userDaoV5, UserDao userDao,
      LoginHelper loginHelper, LoadUserLoyaltyProfileUseCase loadUserLoyaltyProfileUseCase,
      RegisterUserLoyaltyProfileUseCase registerUserLoyaltyProfileUseCase,
      AnalyticsHelper firebaseAnalytics, AnalyticsHelper analyticsHelper,
      AppEventsLogger appEventsLogger, CrmStepsManager crmStepsManager, LoyaltyDao loyaltyDao) {
    return new CrmViewModel(userDaoV5, userDao, loginHelper, loadUserLoyaltyProfileUseCase, registerUserLoyaltyProfileUseCase, firebaseAnalytics, analyticsHelper, appEventsLogger, crmStepsManager, loyaltyDao);
  }
}
