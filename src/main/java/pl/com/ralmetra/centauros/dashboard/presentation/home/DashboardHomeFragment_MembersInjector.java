/*
 * Dagger members injector that fills nineteen fields of a DashboardHomeFragment after the fragment
 * already exists, since Android creates fragments itself and dependencies cannot go through its
 * constructor. It holds one Provider per field, supplied through the constructor or create.
 * injectMembers pulls a value from every provider and hands it to the matching static inject
 * method, which writes it straight into the fragment's field. Those direct writes need each target
 * field to be visible from this package, so making one private would stop this class compiling.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.categoryV6.mapper.FilterMapper;
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper;
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper;
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager;
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.tooltip.ShouldShowTooltipUseCase;
import pl.com.ralmetra.centauros.tooltip.TooltipManager;

public final class DashboardHomeFragment_MembersInjector implements MembersInjector<DashboardHomeFragment> {
  /**
   * The providers appear in the same order in the fields, the constructor, create and
   * injectMembers; since all nineteen types differ, passing one in the wrong slot fails to
   * compile.
   */
  private final Provider<DashboardNavigator> navigatorProvider;

  /**
   * When this is a DashboardAction_Factory, every injection gets a fresh DashboardAction, built
   * from its own providers for navigator, login helper, product-adding manager and analytics
   * manager.
   */
  private final Provider<DashboardAction> dashboardActionProvider;

  /**
   * The fragment also receives ProductAddingActionManager, LoginHelper, DashboardNavigator and
   * DashboardAnalyticsManager directly, and whether these are the same objects DashboardAction
   * holds depends on the providers' scopes.
   */
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<GradientMapper> gradientMapperProvider;

  private final Provider<DashboardPriceProductMapper> priceProductMapperProvider;

  /**
   * With DashboardCardOutlineApplier_Factory as this provider, each injected fragment gets its own
   * new applier.
   */
  private final Provider<DashboardCardOutlineApplier> outlineApplierProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<FilterMapper> filterMapperProvider;

  private final Provider<UserDao> userDaoProvider;

  /**
   * Like every dependency here, the preferences helper is resolved per injection, and this class
   * keeps no value across fragments.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  private final Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider;

  private final Provider<TooltipManager> tooltipManagerProvider;

  private final Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  /**
   * Stores the providers without calling them, so no dependency is built until injectMembers runs;
   * a null provider is accepted here and only fails there with a NullPointerException.
   */
  public DashboardHomeFragment_MembersInjector(
      Provider<DashboardNavigator> navigatorProvider,
      Provider<DashboardAction> dashboardActionProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<GradientMapper> gradientMapperProvider,
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<DashboardCardOutlineApplier> outlineApplierProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<FilterMapper> filterMapperProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider,
      Provider<TooltipManager> tooltipManagerProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.navigatorProvider = navigatorProvider;
    this.dashboardActionProvider = dashboardActionProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.gradientMapperProvider = gradientMapperProvider;
    this.priceProductMapperProvider = priceProductMapperProvider;
    this.outlineApplierProvider = outlineApplierProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.filterMapperProvider = filterMapperProvider;
    this.userDaoProvider = userDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
    this.shouldShowTooltipUseCaseProvider = shouldShowTooltipUseCaseProvider;
    this.tooltipManagerProvider = tooltipManagerProvider;
    this.dashboardAnalyticsManagerProvider = dashboardAnalyticsManagerProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it returns the MembersInjector interface
   * type, so callers need not refer to this class.
   */
  public static MembersInjector<DashboardHomeFragment> create(
      Provider<DashboardNavigator> navigatorProvider,
      Provider<DashboardAction> dashboardActionProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<GradientMapper> gradientMapperProvider,
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<DashboardCardOutlineApplier> outlineApplierProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<FilterMapper> filterMapperProvider,
      Provider<UserDao> userDaoProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider,
      Provider<TooltipManager> tooltipManagerProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new DashboardHomeFragment_MembersInjector(navigatorProvider, dashboardActionProvider, productAddingActionManagerProvider, gradientMapperProvider, priceProductMapperProvider, outlineApplierProvider, analyticsHelperProvider, deliveryHelperProvider, loginHelperProvider, productDaoV5Provider, filterMapperProvider, userDaoProvider, preferencesHelperProvider, regulationsLinkDownloadUseCaseProvider, shouldShowTooltipUseCaseProvider, tooltipManagerProvider, dashboardAnalyticsManagerProvider, favoriteHelperProvider, remoteConfigParametersUseCaseProvider);
  }

  /**
   * Must run before the fragment reads any injected field; until then those fields keep their
   * default null unless the fragment initializes them itself.
   */
  @Override
  public void injectMembers(DashboardHomeFragment instance) {
    // Each provider is called once per injectMembers call, in field order, so calling
    // injectMembers twice resolves everything again and may replace fields with new objects.
    injectNavigator(instance, navigatorProvider.get());
    // If a provider throws, injection stops at that line: fields set on earlier lines keep their
    // new values and later fields stay untouched.
    injectDashboardAction(instance, dashboardActionProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectGradientMapper(instance, gradientMapperProvider.get());
    injectPriceProductMapper(instance, priceProductMapperProvider.get());
    injectOutlineApplier(instance, outlineApplierProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectProductDaoV5(instance, productDaoV5Provider.get());
    injectFilterMapper(instance, filterMapperProvider.get());
    injectUserDao(instance, userDaoProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectRegulationsLinkDownloadUseCase(instance, regulationsLinkDownloadUseCaseProvider.get());
    injectShouldShowTooltipUseCase(instance, shouldShowTooltipUseCaseProvider.get());
    injectTooltipManager(instance, tooltipManagerProvider.get());
    injectDashboardAnalyticsManager(instance, dashboardAnalyticsManagerProvider.get());
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    // After this last assignment all nineteen fields have been written, each with whatever its
    // provider returned, since the setters do no null checks.
    injectRemoteConfigParametersUseCase(instance, remoteConfigParametersUseCaseProvider.get());
  }

  /**
   * Each static setter writes one field directly with no checks, so a single dependency can be set
   * without running the full injection.
   */
  public static void injectNavigator(DashboardHomeFragment instance, DashboardNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Overwrites any DashboardAction already in the field, and the previous object is neither
   * released nor notified here.
   */
  public static void injectDashboardAction(DashboardHomeFragment instance,
      DashboardAction dashboardAction) {
    instance.dashboardAction = dashboardAction;
  }

  public static void injectProductAddingActionManager(DashboardHomeFragment instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  public static void injectGradientMapper(DashboardHomeFragment instance,
      GradientMapper gradientMapper) {
    instance.gradientMapper = gradientMapper;
  }

  public static void injectPriceProductMapper(DashboardHomeFragment instance,
      DashboardPriceProductMapper priceProductMapper) {
    // The assignment binds by field name, which differs from the type name here and for
    // outlineApplier, so renaming the fragment field requires changing the matching setter.
    instance.priceProductMapper = priceProductMapper;
  }

  public static void injectOutlineApplier(DashboardHomeFragment instance,
      DashboardCardOutlineApplier outlineApplier) {
    instance.outlineApplier = outlineApplier;
  }

  public static void injectAnalyticsHelper(DashboardHomeFragment instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectDeliveryHelper(DashboardHomeFragment instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectLoginHelper(DashboardHomeFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectProductDaoV5(DashboardHomeFragment instance,
      ProductDaoV5 productDaoV5) {
    instance.productDaoV5 = productDaoV5;
  }

  public static void injectFilterMapper(DashboardHomeFragment instance, FilterMapper filterMapper) {
    instance.filterMapper = filterMapper;
  }

  public static void injectUserDao(DashboardHomeFragment instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectPreferencesHelper(DashboardHomeFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectRegulationsLinkDownloadUseCase(DashboardHomeFragment instance,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase) {
    instance.regulationsLinkDownloadUseCase = regulationsLinkDownloadUseCase;
  }

  public static void injectShouldShowTooltipUseCase(DashboardHomeFragment instance,
      ShouldShowTooltipUseCase shouldShowTooltipUseCase) {
    instance.shouldShowTooltipUseCase = shouldShowTooltipUseCase;
  }

  public static void injectTooltipManager(DashboardHomeFragment instance,
      TooltipManager tooltipManager) {
    // ShouldShowTooltipUseCase and TooltipManager come from separate providers, so either can be
    // replaced in the graph without touching the other.
    instance.tooltipManager = tooltipManager;
  }

  public static void injectDashboardAnalyticsManager(DashboardHomeFragment instance,
      DashboardAnalyticsManager dashboardAnalyticsManager) {
    instance.dashboardAnalyticsManager = dashboardAnalyticsManager;
  }

  public static void injectFavoriteHelper(DashboardHomeFragment instance,
      FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static void injectRemoteConfigParametersUseCase(DashboardHomeFragment instance,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    // Every setter is named inject plus the capitalized field name, and injectMembers calls them
    // in the same order as the fields.
    instance.remoteConfigParametersUseCase = remoteConfigParametersUseCase;
  }
}
