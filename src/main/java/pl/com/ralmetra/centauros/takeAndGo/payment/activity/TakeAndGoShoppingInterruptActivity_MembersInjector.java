/*
 * Populates a TakeAndGoShoppingInterruptActivity's injected fields from twenty providers that are
 * stored once, through the constructor or create, and read only inside injectMembers.
 * injectMembers sets the inherited fields first, each through a static setter on
 * RalmetraBaseActivityV6_MembersInjector, and finishes with the activity's own
 * takeAndGoMessagesHelper through the static setter here. Nineteen providers are asked for a value
 * on every injectMembers call, while the ECommerceHelper provider is wrapped in a Dagger
 * DoubleCheck lazy and read only when the activity first uses it. The providers are the injector's
 * only state, so one instance can inject any number of activities.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity;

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
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills every injected field of TakeAndGoShoppingInterruptActivity: nineteen declared on
 * RalmetraBaseActivityV6 plus takeAndGoMessagesHelper. An injected field the base class gains
 * stays unset here unless a provider and a call are added.
 */
public final class TakeAndGoShoppingInterruptActivity_MembersInjector implements MembersInjector<TakeAndGoShoppingInterruptActivity> {
  /**
   * Like all the provider fields, this is final, set only by the constructor and not called until
   * injectMembers runs.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * Never called directly here; injectMembers hands it to DoubleCheck.lazy, so its get runs at
   * most once per injected activity and only when that activity reads the Lazy.
   */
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
   * Supplies an AnalyticsHelper, which injectMembers stores through the base-class setter
   * injectFirebaseAnalytics.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * Supplies a ProductAddingActionManager, which goes to the base-class setter
   * injectProductAddingAction.
   */
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  /**
   * Typed by the interface RalmetraGoHelperInterface, so the activity receives whichever
   * implementation this provider yields.
   */
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  /**
   * Feeds injectTakeAndGoMessagesHelper below, the one setter this class defines itself.
   */
  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  /**
   * Only stores the providers; no dependency is built here. Nothing is checked for null, so a
   * missing provider shows up only when injectMembers uses it.
   */
  public TakeAndGoShoppingInterruptActivity_MembersInjector(
      Provider<GcmDao> gcmDaoProvider, Provider<CrmDao> crmDaoProvider,
      Provider<ECommerceHelper> eCommerceHelperProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtilsProvider, Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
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
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
  }

  /**
   * Forwards its arguments positionally to the constructor and returns the injector as the
   * MembersInjector interface. All twenty parameter types differ, so arguments passed in the wrong
   * order fail to compile instead of cross-wiring two fields.
   */
  public static MembersInjector<TakeAndGoShoppingInterruptActivity> create(
      Provider<GcmDao> gcmDaoProvider, Provider<CrmDao> crmDaoProvider,
      Provider<ECommerceHelper> eCommerceHelperProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtilsProvider, Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDaoProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider) {
    return new TakeAndGoShoppingInterruptActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelperProvider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtilsProvider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDaoProvider, takeAndGoMessagesHelperProvider);
  }

  /**
   * Must run before the activity reads any injected field. Fields are set one at a time in the
   * order below, so if a provider's get throws, the fields before it keep their new values and the
   * rest are left untouched. Calling it again on the same activity overwrites every field with
   * fresh provider values and a new lazy wrapper.
   */
  @Override
  public void injectMembers(TakeAndGoShoppingInterruptActivity instance) {
    // Each get returns whatever the provider yields; whether that is a shared instance or a new
    // one depends on the provider's binding, not on this class.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // The activity receives a Lazy, not an ECommerceHelper: its first get calls
    // eCommerceHelperProvider.get and caches the result, later calls return that same object, and
    // an activity that never touches it never builds the helper.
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
    RalmetraBaseActivityV6_MembersInjector.injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectProductAddingAction(instance, productAddingActionProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectNotificationsDao1(instance, notificationsDaoProvider.get());
    // Set last, after every inherited field, through this class's own static setter rather than
    // the base injector.
    injectTakeAndGoMessagesHelper(instance, takeAndGoMessagesHelperProvider.get());
  }

  /**
   * Public and static, so it can set this one field without an injector instance. It assigns the
   * field directly, which needs the field to be non-private and visible in this package; any
   * value, null included, replaces what was there.
   */
  public static void injectTakeAndGoMessagesHelper(TakeAndGoShoppingInterruptActivity instance,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper) {
    instance.takeAndGoMessagesHelper = takeAndGoMessagesHelper;
  }
}
