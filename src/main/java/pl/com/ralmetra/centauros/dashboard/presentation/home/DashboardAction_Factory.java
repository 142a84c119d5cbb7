/*
 * Dagger factory that assembles a DashboardAction from six dependencies. The constructor, or the
 * equivalent static create, stores one Provider per dependency. get asks every provider for a
 * value at call time and passes the values to newInstance, which calls the DashboardAction
 * constructor in the same order. Nothing is cached here, so each get yields a new DashboardAction,
 * while whether its dependencies are shared depends on how the supplied providers are scoped.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.dashboard.VibrateOnProductIdUseCase;
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ixlera.IxleraAnalytics;

public final class DashboardAction_Factory implements Factory<DashboardAction> {
  /**
   * Supplies the DashboardNavigator that becomes the homeNavigator constructor argument.
   */
  private final Provider<DashboardNavigator> homeNavigatorProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider;

  private final Provider<VibrateOnProductIdUseCase> vibrateOnProductIdUseCaseProvider;

  private final Provider<IxleraAnalytics> ixleraAnalyticsProvider;

  /**
   * Providers are only stored, not called, so building the factory creates no dependency; a
   * failing or null provider surfaces later, from get.
   */
  public DashboardAction_Factory(Provider<DashboardNavigator> homeNavigatorProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider,
      Provider<VibrateOnProductIdUseCase> vibrateOnProductIdUseCaseProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider) {
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.dashboardAnalyticsManagerProvider = dashboardAnalyticsManagerProvider;
    this.vibrateOnProductIdUseCaseProvider = vibrateOnProductIdUseCaseProvider;
    this.ixleraAnalyticsProvider = ixleraAnalyticsProvider;
  }

  @Override
  public DashboardAction get() {
    // Providers are called left to right in constructor-parameter order, and each call may create
    // a new object or return a shared one, as that provider decides.
    return newInstance(homeNavigatorProvider.get(), loginHelperProvider.get(), productAddingActionManagerProvider.get(), dashboardAnalyticsManagerProvider.get(), vibrateOnProductIdUseCaseProvider.get(), ixleraAnalyticsProvider.get());
  }

  public static DashboardAction_Factory create(
      Provider<DashboardNavigator> homeNavigatorProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider,
      Provider<VibrateOnProductIdUseCase> vibrateOnProductIdUseCaseProvider,
      Provider<IxleraAnalytics> ixleraAnalyticsProvider) {
    // Static entry point equivalent to the constructor, taking the providers in the same order.
    return new DashboardAction_Factory(homeNavigatorProvider, loginHelperProvider, productAddingActionManagerProvider, dashboardAnalyticsManagerProvider, vibrateOnProductIdUseCaseProvider, ixleraAnalyticsProvider);
  }

  /**
   * Builds a DashboardAction directly from six objects the caller already holds, with no providers
   * involved; the argument order matches the DashboardAction constructor.
   */
  public static DashboardAction newInstance(DashboardNavigator homeNavigator,
      LoginHelper loginHelper, ProductAddingActionManager productAddingActionManager,
      DashboardAnalyticsManager dashboardAnalyticsManager,
      VibrateOnProductIdUseCase vibrateOnProductIdUseCase, IxleraAnalytics ixleraAnalytics) {
    return new DashboardAction(homeNavigator, loginHelper, productAddingActionManager, dashboardAnalyticsManager, vibrateOnProductIdUseCase, ixleraAnalytics);
  }
}
