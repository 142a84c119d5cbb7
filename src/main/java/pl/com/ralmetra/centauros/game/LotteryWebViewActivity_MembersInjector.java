/*
 * Sets the injected fields of a LotteryWebViewActivity from twenty providers held since
 * construction. injectMembers first writes the base activity's fields, through the static setters
 * of RalmetraBaseActivityV6_MembersInjector, in the same order the providers are declared. Only
 * then does it set urlManager. Each provider is called once per injectMembers call, except the
 * e-commerce helper. That one is wrapped in a DoubleCheck lazy, so it is not resolved until the
 * activity first reads it and is then cached. The static create mirrors the constructor, and
 * injectUrlManager lets other code set that one field.
 */
package pl.com.ralmetra.centauros.game;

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
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills a LotteryWebViewActivity. Nineteen fields belong to the base activity and are set through
 * RalmetraBaseActivityV6_MembersInjector. The last one, urlManager, belongs to this class.
 */
public final class LotteryWebViewActivity_MembersInjector implements MembersInjector<LotteryWebViewActivity> {
  /**
   * Provider fields are listed in the order injectMembers uses them, and the constructor and
   * create take them in that same order.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  private final Provider<ECommerceHelper> eCommerceHelperProvider;

  private final Provider<NotificationCountHelper> notificationCountHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<OrderHelper> orderHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<CrmProductHelper> crmProductHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  /**
   * Its name differs from its AnalyticsHelper type; it feeds the base setter
   * injectFirebaseAnalytics.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  /**
   * The only provider whose field is declared on LotteryWebViewActivity rather than on the base
   * activity.
   */
  private final Provider<UrlManager> urlManagerProvider;

  /**
   * Stores the providers without calling any of them; every dependency is resolved only when
   * injectMembers runs.
   */
  public LotteryWebViewActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelperProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<UrlManager> urlManagerProvider) {
    this.gcmDaoProvider = gcmDaoProvider;
    this.crmDaoProvider = crmDaoProvider;
    this.eCommerceHelperProvider = eCommerceHelperProvider;
    this.notificationCountHelperProvider = notificationCountHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.orderHelperProvider = orderHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.crmProductHelperProvider = crmProductHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.productAddingActionProvider = productAddingActionProvider;
    this.checkVersionHelperProvider = checkVersionHelperProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.notificationsDaoProvider = notificationsDaoProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector, forwarding all twenty
   * providers in the constructor's positional order.
   */
  public static MembersInjector<LotteryWebViewActivity> create(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelperProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<UrlManager> urlManagerProvider) {
    return new LotteryWebViewActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelperProvider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtilsProvider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDaoProvider, urlManagerProvider);
  }

  @Override
  public void injectMembers(LotteryWebViewActivity instance) {
    // Base fields are set in provider declaration order, gcmDao first and notificationsDao last.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // Passes a Lazy instead of a value. DoubleCheck.lazy defers eCommerceHelperProvider.get()
    // until the activity first calls get() on it, then returns that same object on later calls,
    // using double-checked locking.
    RalmetraBaseActivityV6_MembersInjector.injectECommerceHelper1(instance, DoubleCheck.lazy(eCommerceHelperProvider));
    RalmetraBaseActivityV6_MembersInjector.injectNotificationCountHelper(instance, notificationCountHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectFavoriteHelper(instance, favoriteHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectLoginHelper(instance, loginHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectBroadcastHelper(instance, broadcastHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectOrderHelper(instance, orderHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCacheUtils1(instance, cacheUtilsProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmProductHelper(instance, crmProductHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    // Fetched eagerly like the other base fields, unlike the lazily wrapped e-commerce helper.
    RalmetraBaseActivityV6_MembersInjector.injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectProductAddingAction(instance, productAddingActionProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    // The final inherited field; after this line all nineteen base fields hold values taken from
    // their providers.
    RalmetraBaseActivityV6_MembersInjector.injectNotificationsDao1(instance, notificationsDaoProvider.get());
    injectUrlManager(instance, urlManagerProvider.get());
  }

  /**
   * Writes the field directly, so urlManager must stay visible from this package; any caller in
   * the package can use this setter to replace the UrlManager on an existing activity.
   */
  public static void injectUrlManager(LotteryWebViewActivity instance, UrlManager urlManager) {
    // Plain field write with no null check, so whatever the provider returned is stored as is.
    instance.urlManager = urlManager;
  }
}
