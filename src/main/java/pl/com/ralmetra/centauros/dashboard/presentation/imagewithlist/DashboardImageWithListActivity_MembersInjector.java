/*
 * Completes a DashboardImageWithListActivity after construction. The constructor stores twenty-two
 * providers. injectMembers runs nineteen setters of RalmetraBaseActivityV6_MembersInjector first
 * and then the activity's three own setters. Every dependency except ECommerceHelper is resolved
 * with get() at injection time. ECommerceHelper is passed on as a DoubleCheck Lazy and is built
 * only when first used. ProductAddingActionManager arrives through two separate providers, one for
 * the inherited field and one for the activity's own field.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RalmetraBaseActivityV6_MembersInjector;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;
import pl.com.ralmetra.centauros.dashboard.presentation.home.DashboardNavigator;
import pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels.ProductListGroupieMapper;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Injects the activity's three own fields and the fields it inherits. Inherited fields are written
 * through RalmetraBaseActivityV6_MembersInjector's static setters rather than here.
 */
public final class DashboardImageWithListActivity_MembersInjector implements MembersInjector<DashboardImageWithListActivity> {
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * Stored as a Provider but never resolved here; injectMembers wraps it in a Lazy instead.
   */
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
   * Typed AnalyticsHelper; its value goes to the inherited field set by injectFirebaseAnalytics.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * Same type as productAddingActionManagerProvider, but this one feeds only the inherited field
   * through injectProductAddingAction.
   */
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  private final Provider<ProductListGroupieMapper> itemsGroupieMapperProvider;

  private final Provider<DashboardNavigator> navigatorProvider;

  /**
   * Feeds the activity's own productAddingActionManager field. Whether it holds the same object as
   * the inherited field depends on how the two providers are bound.
   */
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  /**
   * Parameter order must match the order that create() and its callers use. Swapping two
   * same-typed providers, such as the two ProductAddingActionManager ones, would still compile but
   * would wire the wrong field.
   */
  public DashboardImageWithListActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtils1Provider, Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDao1Provider,
      Provider<ProductListGroupieMapper> itemsGroupieMapperProvider,
      Provider<DashboardNavigator> navigatorProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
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
    this.itemsGroupieMapperProvider = itemsGroupieMapperProvider;
    this.navigatorProvider = navigatorProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  /**
   * Static entry point that forwards all twenty-two providers to the constructor in the same
   * order.
   */
  public static MembersInjector<DashboardImageWithListActivity> create(
      Provider<GcmDao> gcmDaoProvider, Provider<CrmDao> crmDaoProvider,
      Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtils1Provider, Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDao1Provider,
      Provider<ProductListGroupieMapper> itemsGroupieMapperProvider,
      Provider<DashboardNavigator> navigatorProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new DashboardImageWithListActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, itemsGroupieMapperProvider, navigatorProvider, productAddingActionManagerProvider);
  }

  @Override
  public void injectMembers(DashboardImageWithListActivity instance) {
    // Inherited fields are set first, then the activity's own. Each get() resolves its dependency
    // now, so a failing provider stops injection part-way and leaves the earlier fields already
    // assigned.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy whose first get() builds the helper and whose later calls
    // return that same instance. Nothing is created at injection time.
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
    // Inherited ProductAddingActionManager from its own provider. The activity's field of the same
    // type is set separately at the end.
    RalmetraBaseActivityV6_MembersInjector.injectProductAddingAction(instance, productAddingActionProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectNotificationsDao1(instance, notificationsDao1Provider.get());
    // The activity's own fields are written directly by the static setters below, which therefore
    // need those fields to be non-private.
    injectItemsGroupieMapper(instance, itemsGroupieMapperProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
  }

  /**
   * Public static setter, so a caller that already holds a mapper can assign it without this
   * injector; it performs only the field write.
   */
  public static void injectItemsGroupieMapper(DashboardImageWithListActivity instance,
      ProductListGroupieMapper itemsGroupieMapper) {
    instance.itemsGroupieMapper = itemsGroupieMapper;
  }

  /**
   * Same plain field write as the other setters, here for the navigator.
   */
  public static void injectNavigator(DashboardImageWithListActivity instance,
      DashboardNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Sets the activity's own manager field, which is separate from the inherited one set through
   * RalmetraBaseActivityV6_MembersInjector.
   */
  public static void injectProductAddingActionManager(DashboardImageWithListActivity instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }
}
