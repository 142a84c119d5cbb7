/*
 * Fills the injected fields of an already created DashboardActivity from thirty providers handed
 * in at construction. The constructor and create() only store the providers; nothing is resolved
 * until injectMembers runs, which calls get() on each provider in turn, except one, and assigns
 * the result. Fields declared on the RalmetraBaseActivityV6 side are set first through that
 * class's static setters, then the activity's own fields through the static setters at the bottom
 * of this class. The ECommerceHelper is handed over as a lazy wrapper instead of a resolved value.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.main;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.bannerFullScreen.LoadBannerFullScreenUseCase;
import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BeaconDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager;
import pl.com.ralmetra.centauros.dashboard.domain.shop.SendLocalizationToAnalyticsUseCase;
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardAction;
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.ixlera.useCase.GetIxleraTokenUseCase;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Sets thirty dependencies on an existing DashboardActivity. Nineteen are fields on the
 * RalmetraBaseActivityV6 side, set through that class's injector, and eleven belong to the
 * activity itself.
 */
public final class DashboardActivity_MembersInjector implements MembersInjector<DashboardActivity> {
  /**
   * Providers are listed in the same order as the constructor parameters, the create() parameters
   * and the calls in injectMembers; keeping all four in step is what makes each provider reach the
   * right setter.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<ECommerceHelper> eCommerceHelper1Provider;

  private final Provider<NotificationCountHelper> notificationCountHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CacheUtils> cacheUtils1Provider;

  private final Provider<CrmProductHelper> crmProductHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  /**
   * Its type is AnalyticsHelper despite the name; the value feeds the injectFirebaseAnalytics
   * setter on the base side.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * Same ProductAddingActionManager type that ProductListGroupieMapper receives; here it goes to
   * the base-side productAddingAction setter.
   */
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  /**
   * Typed by the RalmetraGoHelperInterface interface, so the base-side setter receives whatever
   * object the provider yields only through that interface.
   */
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  /**
   * This and the next field share the type NotificationsDao but are separate providers: this one
   * goes to the base-side notificationsDao1 setter, the next to the activity's own
   * notificationsDao field. Whether they yield the same object is decided by whatever built the
   * providers.
   */
  private final Provider<NotificationsDao> notificationsDao1Provider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  /**
   * From here down, every provider supplies a field declared on DashboardActivity itself and set
   * by this class's own static setters.
   */
  private final Provider<DashboardAction> dashboardActionProvider;

  /**
   * Supplies a DashboardNavigator; the field and its setter use the name homeNavigator rather than
   * the type's name.
   */
  private final Provider<DashboardNavigator> homeNavigatorProvider;

  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<BeaconDao> beaconDaoProvider;

  private final Provider<NearestShopManager> nearestShopManagerProvider;

  private final Provider<SendLocalizationToAnalyticsUseCase> sendLocalizationToAnalyticsUseCaseProvider;

  private final Provider<GetIxleraTokenUseCase> getIxleraTokenUseCaseProvider;

  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  private final Provider<LoadBannerFullScreenUseCase> loadBannerFullScreenUseCaseProvider;

  /**
   * Only stores references; no provider is called and no argument is checked for null, so a null
   * provider fails only once injectMembers reaches it.
   */
  public DashboardActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtils1Provider,
      Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDao1Provider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<DashboardAction> dashboardActionProvider,
      Provider<DashboardNavigator> homeNavigatorProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<BeaconDao> beaconDaoProvider, Provider<NearestShopManager> nearestShopManagerProvider,
      Provider<SendLocalizationToAnalyticsUseCase> sendLocalizationToAnalyticsUseCaseProvider,
      Provider<GetIxleraTokenUseCase> getIxleraTokenUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<LoadBannerFullScreenUseCase> loadBannerFullScreenUseCaseProvider) {
    this.gcmDaoProvider = gcmDaoProvider;
    this.crmDaoProvider = crmDaoProvider;
    this.eCommerceHelper1Provider = eCommerceHelper1Provider;
    this.notificationCountHelperProvider = notificationCountHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.cacheUtils1Provider = cacheUtils1Provider;
    this.crmProductHelperProvider = crmProductHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.productAddingActionProvider = productAddingActionProvider;
    this.checkVersionHelperProvider = checkVersionHelperProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.notificationsDao1Provider = notificationsDao1Provider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.dashboardActionProvider = dashboardActionProvider;
    this.homeNavigatorProvider = homeNavigatorProvider;
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.beaconDaoProvider = beaconDaoProvider;
    this.nearestShopManagerProvider = nearestShopManagerProvider;
    this.sendLocalizationToAnalyticsUseCaseProvider = sendLocalizationToAnalyticsUseCaseProvider;
    this.getIxleraTokenUseCaseProvider = getIxleraTokenUseCaseProvider;
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
    this.loadBannerFullScreenUseCaseProvider = loadBannerFullScreenUseCaseProvider;
  }

  /**
   * Forwards its arguments positionally to the constructor. The two NotificationsDao parameters
   * have the same type, so passing them in swapped order still compiles and would put each DAO
   * into the other's field.
   */
  public static MembersInjector<DashboardActivity> create(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtils1Provider,
      Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDao1Provider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<DashboardAction> dashboardActionProvider,
      Provider<DashboardNavigator> homeNavigatorProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<BeaconDao> beaconDaoProvider, Provider<NearestShopManager> nearestShopManagerProvider,
      Provider<SendLocalizationToAnalyticsUseCase> sendLocalizationToAnalyticsUseCaseProvider,
      Provider<GetIxleraTokenUseCase> getIxleraTokenUseCaseProvider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<LoadBannerFullScreenUseCase> loadBannerFullScreenUseCaseProvider) {
    // Returned as the MembersInjector interface; the static setters stay reachable through the
    // class name regardless.
    return new DashboardActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, notificationsDaoProvider, dashboardActionProvider, homeNavigatorProvider, providersAvailabilityHelperProvider, takeAndGoMessagesHelperProvider, beaconDaoProvider, nearestShopManagerProvider, sendLocalizationToAnalyticsUseCaseProvider, getIxleraTokenUseCaseProvider, regulationsLinkDownloadUseCaseProvider, loadBannerFullScreenUseCaseProvider);
  }

  @Override
  public void injectMembers(DashboardActivity instance) {
    // The base-side fields come first; if any get() throws, the sequence stops there and none of
    // the activity's own fields below have been set yet.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // Unlike its neighbours, this provider is not called now: DoubleCheck.lazy returns a Lazy that
    // calls get() on the provider once on first use and returns that same object afterwards, also
    // when several threads ask at once.
    RalmetraBaseActivityV6_MembersInjector.injectECommerceHelper1(instance, DoubleCheck.lazy(eCommerceHelper1Provider));
    RalmetraBaseActivityV6_MembersInjector.injectNotificationCountHelper(instance, notificationCountHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectFavoriteHelper(instance, favoriteHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectBroadcastHelper(instance, broadcastHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectOrderHelper(instance, orderHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCacheUtils1(instance, cacheUtils1Provider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmProductHelper(instance, crmProductHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectProductAddingAction(instance, productAddingActionProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectNotificationsDao1(instance, notificationsDao1Provider.get());
    // The activity's own setters start here, and the NotificationsDao set now comes from
    // notificationsDaoProvider, not from the notificationsDao1Provider used on the line above.
    injectNotificationsDao(instance, notificationsDaoProvider.get());
    injectDashboardAction(instance, dashboardActionProvider.get());
    injectHomeNavigator(instance, homeNavigatorProvider.get());
    injectProvidersAvailabilityHelper(instance, providersAvailabilityHelperProvider.get());
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
    injectBeaconDao(instance, beaconDaoProvider.get());
    injectNearestShopManager(instance, nearestShopManagerProvider.get());
    injectSendLocalizationToAnalyticsUseCase(instance, sendLocalizationToAnalyticsUseCaseProvider.get());
    injectGetIxleraTokenUseCase(instance, getIxleraTokenUseCaseProvider.get());
    injectRegulationsLinkDownloadUseCase(instance, regulationsLinkDownloadUseCaseProvider.get());
    injectLoadBannerFullScreenUseCase(instance, loadBannerFullScreenUseCaseProvider.get());
  }

  /**
   * Each static setter below does one direct assignment without a null check, which requires the
   * activity's fields to be non-private since this class shares DashboardActivity's package. Being
   * public and static, they can also set a single field without building this injector, as
   * injectMembers itself does for every field.
   */
  public static void injectNotificationsDao(DashboardActivity instance,
      NotificationsDao notificationsDao) {
    instance.notificationsDao = notificationsDao;
  }

  public static void injectDashboardAction(DashboardActivity instance,
      DashboardAction dashboardAction) {
    instance.dashboardAction = dashboardAction;
  }

  public static void injectHomeNavigator(DashboardActivity instance,
      DashboardNavigator homeNavigator) {
    instance.homeNavigator = homeNavigator;
  }

  public static void injectProvidersAvailabilityHelper(DashboardActivity instance,
      ProvidersAvailabilityHelper providersAvailabilityHelper) {
    instance.providersAvailabilityHelper = providersAvailabilityHelper;
  }

  public static void injectTakeAndGoMessagesHelper(DashboardActivity instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }

  public static void injectBeaconDao(DashboardActivity instance, BeaconDao beaconDao) {
    instance.beaconDao = beaconDao;
  }

  public static void injectNearestShopManager(DashboardActivity instance,
      NearestShopManager nearestShopManager) {
    instance.nearestShopManager = nearestShopManager;
  }

  public static void injectSendLocalizationToAnalyticsUseCase(DashboardActivity instance,
      SendLocalizationToAnalyticsUseCase sendLocalizationToAnalyticsUseCase) {
    instance.sendLocalizationToAnalyticsUseCase = sendLocalizationToAnalyticsUseCase;
  }

  public static void injectGetIxleraTokenUseCase(DashboardActivity instance,
      GetIxleraTokenUseCase getIxleraTokenUseCase) {
    instance.getIxleraTokenUseCase = getIxleraTokenUseCase;
  }

  public static void injectRegulationsLinkDownloadUseCase(DashboardActivity instance,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase) {
    instance.regulationsLinkDownloadUseCase = regulationsLinkDownloadUseCase;
  }

  public static void injectLoadBannerFullScreenUseCase(DashboardActivity instance,
      LoadBannerFullScreenUseCase loadBannerFullScreenUseCase) {
    instance.loadBannerFullScreenUseCase = loadBannerFullScreenUseCase;
  }
}
