/*
 * Supplies an InitialRalmetraGoActivity's dependencies by taking each one from a stored provider
 * and writing it into the activity. Construction, directly or through the static create, only
 * keeps the providers, and nothing is obtained until injectMembers runs. injectMembers passes the
 * base-class values to the static setters of RalmetraBaseActivityV6_MembersInjector, then sets
 * userDao through this class's own injectUserDao. ECommerceHelper alone is passed as a
 * DoubleCheck.lazy wrapper, so it is obtained when first used rather than during injection.
 */
package pl.com.ralmetra.centauros.ralmetraGo;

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
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills an InitialRalmetraGoActivity from twenty providers: nineteen for fields declared on
 * RalmetraBaseActivityV6 and one for userDao, declared on the activity itself. It keeps providers
 * rather than values, so every injectMembers call asks each provider again.
 */
public final class InitialRalmetraGoActivity_MembersInjector implements MembersInjector<InitialRalmetraGoActivity> {
  /**
   * The injector holds these providers for as long as it exists and queries them on every
   * injectMembers call. Whether a call yields a new or a shared object depends on how each
   * provider was built, not on this class.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * Never queried directly here: injectMembers wraps it in DoubleCheck.lazy, so this provider's
   * get runs on the activity's first Lazy.get, at most once per injection.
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
   * Supplies the AnalyticsHelper that injectMembers passes to injectFirebaseAnalytics; the field
   * name and the type differ but describe the same dependency.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  /**
   * Its value is written last, by injectUserDao, after every base-class field has been filled.
   */
  private final Provider<UserDao> userDaoProvider;

  /**
   * Only stores references, and no provider is called here, so building the injector creates no
   * dependency. Nothing checks for null: a null provider is first noticed in injectMembers, where
   * calling get on it throws NullPointerException.
   */
  public InitialRalmetraGoActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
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
      Provider<NotificationsDao> notificationsDao1Provider, Provider<UserDao> userDaoProvider) {
    // Fields are assigned in parameter order, and because they are final each keeps its provider
    // for all later injectMembers calls.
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
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor, in the same order.
   * Every parameter has a different Provider type, so swapping two arguments would fail to
   * compile.
   */
  public static MembersInjector<InitialRalmetraGoActivity> create(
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
      Provider<NotificationsDao> notificationsDao1Provider, Provider<UserDao> userDaoProvider) {
    return new InitialRalmetraGoActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, userDaoProvider);
  }

  /**
   * Can run on many instances, or several times on one. A second run on the same activity
   * overwrites every field, including the Lazy, so an ECommerceHelper already cached there is
   * dropped.
   */
  @Override
  public void injectMembers(InitialRalmetraGoActivity instance) {
    // Base-class fields are filled first, in this fixed order, then the activity's own field. Each
    // get runs at its step, so a provider that throws stops injection and leaves the later fields
    // unfilled.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // A fresh Lazy is built on each call, so each activity instance caches its own
    // ECommerceHelper. DoubleCheck makes the first get thread-safe, and later gets return the
    // cached object.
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
    // Runs after all the base-class setters, so userDao is the last value assigned. It uses this
    // class's own static setter because the field belongs to InitialRalmetraGoActivity.
    injectUserDao(instance, userDaoProvider.get());
  }

  /**
   * Assigns the field directly and replaces any earlier value. A null userDao is stored as it is,
   * and a null instance throws NullPointerException. Because it is public and static, it needs no
   * injector object and can set userDao without touching the other fields.
   */
  public static void injectUserDao(InitialRalmetraGoActivity instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
