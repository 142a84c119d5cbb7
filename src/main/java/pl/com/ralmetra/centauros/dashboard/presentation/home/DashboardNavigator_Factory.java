/*
 * Supplies DashboardNavigator objects to Dagger by holding fourteen providers and turning them
 * into constructor arguments on demand. Each get() pulls one value from every provider in a fixed
 * order and passes them to newInstance, which calls the DashboardNavigator constructor. No
 * navigator is cached here, so every get() builds a new one and queries every provider again;
 * whether those providers return shared or fresh objects depends on how their bindings are scoped.
 * All arguments are positional, so create, the constructor, newInstance and the DashboardNavigator
 * constructor must keep the same parameter order.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home;

import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.calendar.xmass.XmassAgreementManager;
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase;
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager;
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;
import pl.com.ralmetra.centauros.lorralor.LorraLorEnvironmentProvider;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.voucher.useCases.CouponsDetailsUseCase;

public final class DashboardNavigator_Factory implements Factory<DashboardNavigator> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider;

  private final Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider;

  private final Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider;

  /**
   * Holds a Provider of LorraLorEnvironmentProvider, so calling get() on it yields that provider
   * object itself rather than an environment value.
   */
  private final Provider<LorraLorEnvironmentProvider> lorraLorEnvironmentProvider;

  private final Provider<XmassAgreementManager> xmassAgreementManagerProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider;

  private final Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider;

  /**
   * RalmetraYoungEvents has its own factory in this package. Its three dependencies are resolved
   * only when this provider's get() runs.
   */
  private final Provider<RalmetraYoungEvents> ralmetraYoungEventsProvider;

  private final Provider<UserDaoV5> userDaoV5Provider;

  /**
   * Only stores the references and calls none of them, so no dependency is resolved until get(). A
   * null provider is accepted here and only fails, with a NullPointerException, on the first
   * get().
   */
  public DashboardNavigator_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UserDao> userDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider,
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<LorraLorEnvironmentProvider> lorraLorEnvironmentProvider,
      Provider<XmassAgreementManager> xmassAgreementManagerProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider,
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider,
      Provider<RalmetraYoungEvents> ralmetraYoungEventsProvider,
      Provider<UserDaoV5> userDaoV5Provider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.couponsDetailsUseCaseProvider = couponsDetailsUseCaseProvider;
    this.deepLinkUrlUseCaseProvider = deepLinkUrlUseCaseProvider;
    this.storyIxleraParametersUseCaseProvider = storyIxleraParametersUseCaseProvider;
    this.lorraLorEnvironmentProvider = lorraLorEnvironmentProvider;
    this.xmassAgreementManagerProvider = xmassAgreementManagerProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.dashboardAnalyticsManagerProvider = dashboardAnalyticsManagerProvider;
    this.baseAuthenticationAndTokenDataProvider = baseAuthenticationAndTokenDataProvider;
    this.ralmetraYoungEventsProvider = ralmetraYoungEventsProvider;
    this.userDaoV5Provider = userDaoV5Provider;
  }

  @Override
  public DashboardNavigator get() {
    // Java evaluates the arguments left to right, so the providers are queried in declaration
    // order, from preferencesHelperProvider to userDaoV5Provider. If one of them throws, the later
    // ones are never called and no navigator is built.
    return newInstance(preferencesHelperProvider.get(), analyticsHelperProvider.get(), userDaoProvider.get(), loginHelperProvider.get(), couponsDetailsUseCaseProvider.get(), deepLinkUrlUseCaseProvider.get(), storyIxleraParametersUseCaseProvider.get(), lorraLorEnvironmentProvider.get(), xmassAgreementManagerProvider.get(), ralmetraGoHelperProvider.get(), dashboardAnalyticsManagerProvider.get(), baseAuthenticationAndTokenDataProvider.get(), ralmetraYoungEventsProvider.get(), userDaoV5Provider.get());
  }

  /**
   * Wraps the providers in a new factory without checking them and without reusing earlier
   * factories, so two calls with the same providers give two distinct factories that build
   * separate navigators.
   */
  public static DashboardNavigator_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UserDao> userDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<CouponsDetailsUseCase> couponsDetailsUseCaseProvider,
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<LorraLorEnvironmentProvider> lorraLorEnvironmentProvider,
      Provider<XmassAgreementManager> xmassAgreementManagerProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider,
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider,
      Provider<RalmetraYoungEvents> ralmetraYoungEventsProvider,
      Provider<UserDaoV5> userDaoV5Provider) {
    return new DashboardNavigator_Factory(preferencesHelperProvider, analyticsHelperProvider, userDaoProvider, loginHelperProvider, couponsDetailsUseCaseProvider, deepLinkUrlUseCaseProvider, storyIxleraParametersUseCaseProvider, lorraLorEnvironmentProvider, xmassAgreementManagerProvider, ralmetraGoHelperProvider, dashboardAnalyticsManagerProvider, baseAuthenticationAndTokenDataProvider, ralmetraYoungEventsProvider, userDaoV5Provider);
  }

  /**
   * Builds a navigator from objects that are already resolved, bypassing the providers. get() goes
   * through this method, so both paths share one constructor call, and every argument is forwarded
   * unchanged and in the same order.
   */
  public static DashboardNavigator newInstance(PreferencesHelper preferencesHelper,
      AnalyticsHelper analyticsHelper, UserDao userDao, LoginHelper loginHelper,
      CouponsDetailsUseCase couponsDetailsUseCase, ParseDeepLinkUrlUseCase deepLinkUrlUseCase,
      StoryIxleraParametersUseCase storyIxleraParametersUseCase,
      LorraLorEnvironmentProvider lorraLorEnvironmentProvider,
      XmassAgreementManager xmassAgreementManager, RalmetraGoHelperInterface ralmetraGoHelper,
      DashboardAnalyticsManager dashboardAnalyticsManager,
      BaseAuthenticationAndTokenDataProvider baseAuthenticationAndTokenDataProvider,
      RalmetraYoungEvents ralmetraYoungEvents, UserDaoV5 userDaoV5) {
    return new DashboardNavigator(preferencesHelper, analyticsHelper, userDao, loginHelper, couponsDetailsUseCase, deepLinkUrlUseCase, storyIxleraParametersUseCase, lorraLorEnvironmentProvider, xmassAgreementManager, ralmetraGoHelper, dashboardAnalyticsManager, baseAuthenticationAndTokenDataProvider, ralmetraYoungEvents, userDaoV5);
  }
}
