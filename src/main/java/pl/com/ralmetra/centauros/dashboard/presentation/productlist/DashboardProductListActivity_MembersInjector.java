/*
 * Keeps 22 providers and, each time injectMembers is called, takes a value from each of them and
 * writes it into a single activity, except for the ECommerceHelper, which is handed over as a
 * Lazy. Each static inject method at the bottom sets one field; injectMembers uses them, but they
 * can also be called on their own. The activity must already exist, because nothing here creates
 * one.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist;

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
 * Fills the fields of an already created DashboardProductListActivity. The base activity's fields
 * are set through RalmetraBaseActivityV6_MembersInjector, and the three fields declared in this
 * class are set here.
 */
public final class DashboardProductListActivity_MembersInjector implements MembersInjector<DashboardProductListActivity> {
  /**
   * Providers are held rather than values, so each injectMembers call fetches its dependencies at
   * that moment; whether two activities share an object depends on each binding's scope elsewhere.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * This provider is never called directly; injectMembers wraps it in a Lazy, so the
   * ECommerceHelper is not obtained until the activity first asks for it.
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
   * Typed AnalyticsHelper; the name matches the base setter injectFirebaseAnalytics, which is the
   * setter it feeds.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * Feeds the base activity's field through injectProductAddingAction, while
   * productAddingActionManagerProvider below supplies the same type to this class's own field. The
   * two get calls are separate, so the two fields hold one shared object only if the binding is
   * scoped to give one.
   */
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  private final Provider<DashboardNavigator> navigatorProvider;

  private final Provider<ProductListGroupieMapper> groupieMapperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  /**
   * Only stores the 22 providers in parameter order; no get is called, so building the injector
   * resolves nothing.
   */
  public DashboardProductListActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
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
      Provider<DashboardNavigator> navigatorProvider,
      Provider<ProductListGroupieMapper> groupieMapperProvider,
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
    this.navigatorProvider = navigatorProvider;
    this.groupieMapperProvider = groupieMapperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  /**
   * Returns the injector typed as MembersInjector, so callers depend only on injectMembers. Two
   * parameters share the ProductAddingActionManager type, so swapping them would still compile
   * while feeding the wrong field.
   */
  public static MembersInjector<DashboardProductListActivity> create(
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
      Provider<DashboardNavigator> navigatorProvider,
      Provider<ProductListGroupieMapper> groupieMapperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new DashboardProductListActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, navigatorProvider, groupieMapperProvider, productAddingActionManagerProvider);
  }

  /**
   * Calls each provider once per call, eagerly except for the ECommerceHelper one. An exception
   * from any provider stops injection partway and leaves the later fields unset; for example, a
   * failure in checkVersionHelperProvider leaves the five fields set after it unassigned.
   */
  @Override
  public void injectMembers(DashboardProductListActivity instance) {
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns the
    // same cached object after that; a new Lazy is made for each injected activity, so the caching
    // lasts only for that activity.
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
    injectNavigator(instance, navigatorProvider.get());
    injectGroupieMapper(instance, groupieMapperProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
  }

  /**
   * Writes the field directly, so the activity's navigator field cannot be private; the value is
   * assigned as given, null included, with no check.
   */
  public static void injectNavigator(DashboardProductListActivity instance,
      DashboardNavigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Same direct, unchecked write as injectNavigator, for the groupieMapper field.
   */
  public static void injectGroupieMapper(DashboardProductListActivity instance,
      ProductListGroupieMapper groupieMapper) {
    instance.groupieMapper = groupieMapper;
  }

  /**
   * Fills only the subclass field; the base activity's field of the same type is set separately
   * through injectProductAddingAction, so calling this method alone leaves that field untouched.
   */
  public static void injectProductAddingActionManager(DashboardProductListActivity instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }
}
