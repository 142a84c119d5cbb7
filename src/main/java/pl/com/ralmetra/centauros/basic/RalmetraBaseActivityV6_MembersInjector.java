/*
 * Fills the dependency fields of a RalmetraBaseActivityV6 instance. The constructor or the static
 * create factory stores nineteen providers without calling any of them. Each injectMembers call
 * then asks every provider for a value, in a fixed order, and passes it to a public static setter
 * that writes one field of the activity directly. ECommerceHelper is the one exception: it is
 * wrapped in a Dagger Lazy, so it is not built while the other fields are set. The setters need
 * the activity's fields to be visible from this package.
 */
package pl.com.ralmetra.centauros.basic;

import com.facebook.appevents.AppEventsLogger;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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
import pl.com.ralmetra.centauros.basic.viewModels.RalmetraViewModel;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Sets the injected fields of a RalmetraBaseActivityV6 from nineteen providers. VM is only passed
 * through so the injector's type matches the activity's type parameter; no member here depends on
 * it.
 */
public final class RalmetraBaseActivityV6_MembersInjector<VM extends RalmetraViewModel> implements MembersInjector<RalmetraBaseActivityV6<VM>> {
  /**
   * Providers are kept instead of values, so every injectMembers call asks them again. Whether
   * get() returns a fresh or shared object depends on how each provider was bound, not on this
   * class.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * This provider is never called directly by injectMembers. It only feeds DoubleCheck.lazy, so
   * the ECommerceHelper is built when the activity first uses it.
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
   * Despite its name, this supplies an AnalyticsHelper. Its value ends up in the activity's
   * firebaseAnalytics field.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  /**
   * Only stores the providers, so no dependency is created yet and none of them can fail here.
   * There is no null check: a null provider surfaces as a NullPointerException only when
   * injectMembers reaches it. For ECommerceHelper that happens later, at the first Lazy.get().
   */
  public RalmetraBaseActivityV6_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<OrderHelper> orderHelperProvider, Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<CacheUtils> cacheUtils1Provider, Provider<CrmProductHelper> crmProductHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<ProductAddingActionManager> productAddingActionProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<NotificationsDao> notificationsDao1Provider) {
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
  }

  /**
   * Static factory that lets the caller's context infer VM. For example, create(...) assigned to
   * MembersInjector<RalmetraBaseActivityV6<SomeModel>> fixes VM as SomeModel. Every parameter has
   * a distinct type, so passing the arguments in the wrong order fails to compile instead of
   * swapping fields.
   */
  public static <VM extends RalmetraViewModel> MembersInjector<RalmetraBaseActivityV6<VM>> create(
      Provider<GcmDao> gcmDaoProvider, Provider<CrmDao> crmDaoProvider,
      Provider<ECommerceHelper> eCommerceHelper1Provider,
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
      Provider<NotificationsDao> notificationsDao1Provider) {
    return new RalmetraBaseActivityV6_MembersInjector<VM>(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider);
  }

  /**
   * Fields are set one by one from top to bottom. If a provider throws, the fields already
   * assigned keep their values and the later ones stay as they were. Calling this twice on the
   * same activity replaces every field with fresh values from the providers, including a new Lazy.
   */
  @Override
  public void injectMembers(RalmetraBaseActivityV6<VM> instance) {
    // Each get() runs right before its setter, so the order of these lines is also the order in
    // which the dependencies are created.
    injectGcmDao(instance, gcmDaoProvider.get());
    injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy whose first get() calls the provider once and caches the
    // result for later calls, guarded for concurrent access. A new Lazy is made per injectMembers
    // call, so the cache belongs to this one activity instance.
    injectECommerceHelper1(instance, DoubleCheck.lazy(eCommerceHelper1Provider));
    injectNotificationCountHelper(instance, notificationCountHelperProvider.get());
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectBroadcastHelper(instance, broadcastHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectOrderHelper(instance, orderHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectCacheUtils1(instance, cacheUtils1Provider.get());
    injectCrmProductHelper(instance, crmProductHelperProvider.get());
    injectPaymentHelper(instance, paymentHelperProvider.get());
    // The provider named firebaseAnalyticsProvider fills the firebaseAnalytics field with its
    // AnalyticsHelper.
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectProductAddingAction(instance, productAddingActionProvider.get());
    injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    // Last assignment; after this returns, every injected field of the activity holds the value
    // its provider gave during this call. The ECommerceHelper field holds an unresolved Lazy.
    injectNotificationsDao1(instance, notificationsDao1Provider.get());
  }

  /**
   * The static setters below can be called on their own to set a single field without building the
   * other dependencies. Each one is a plain assignment, with no null check and no copying, so the
   * activity holds exactly the object passed in.
   */
  public static <VM extends RalmetraViewModel> void injectGcmDao(RalmetraBaseActivityV6<VM> instance,
      GcmDao gcmDao) {
    instance.gcmDao = gcmDao;
  }

  public static <VM extends RalmetraViewModel> void injectCrmDao(RalmetraBaseActivityV6<VM> instance,
      CrmDao crmDao) {
    instance.crmDao = crmDao;
  }

  /**
   * Takes a Lazy rather than an ECommerceHelper. Code in the activity must call get() on the field
   * to obtain the helper, and the first such call is when the provider runs.
   */
  public static <VM extends RalmetraViewModel> void injectECommerceHelper1(
      RalmetraBaseActivityV6<VM> instance, Lazy<ECommerceHelper> eCommerceHelper1) {
    instance.eCommerceHelper1 = eCommerceHelper1;
  }

  public static <VM extends RalmetraViewModel> void injectNotificationCountHelper(
      RalmetraBaseActivityV6<VM> instance, NotificationCountHelper notificationCountHelper) {
    instance.notificationCountHelper = notificationCountHelper;
  }

  public static <VM extends RalmetraViewModel> void injectFavoriteHelper(
      RalmetraBaseActivityV6<VM> instance, FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static <VM extends RalmetraViewModel> void injectLoginHelper(
      RalmetraBaseActivityV6<VM> instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static <VM extends RalmetraViewModel> void injectBroadcastHelper(
      RalmetraBaseActivityV6<VM> instance, BroadcastHelper broadcastHelper) {
    instance.broadcastHelper = broadcastHelper;
  }

  public static <VM extends RalmetraViewModel> void injectDeliveryHelper(
      RalmetraBaseActivityV6<VM> instance, DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static <VM extends RalmetraViewModel> void injectOrderHelper(
      RalmetraBaseActivityV6<VM> instance, OrderHelper orderHelper) {
    instance.orderHelper = orderHelper;
  }

  public static <VM extends RalmetraViewModel> void injectPreferencesHelper(
      RalmetraBaseActivityV6<VM> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  /**
   * The field and setter carry the suffix 1, matching the field name cacheUtils1 on the activity.
   * The same holds for eCommerceHelper1 and notificationsDao1.
   */
  public static <VM extends RalmetraViewModel> void injectCacheUtils1(
      RalmetraBaseActivityV6<VM> instance, CacheUtils cacheUtils1) {
    instance.cacheUtils1 = cacheUtils1;
  }

  public static <VM extends RalmetraViewModel> void injectCrmProductHelper(
      RalmetraBaseActivityV6<VM> instance, CrmProductHelper crmProductHelper) {
    instance.crmProductHelper = crmProductHelper;
  }

  public static <VM extends RalmetraViewModel> void injectPaymentHelper(
      RalmetraBaseActivityV6<VM> instance, PaymentHelper paymentHelper) {
    instance.paymentHelper = paymentHelper;
  }

  /**
   * Parameter type is AnalyticsHelper even though the field is named firebaseAnalytics. Any
   * AnalyticsHelper implementation the provider returns is stored as is.
   */
  public static <VM extends RalmetraViewModel> void injectFirebaseAnalytics(
      RalmetraBaseActivityV6<VM> instance, AnalyticsHelper firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  /**
   * AppEventsLogger is the Facebook SDK event logger class. This setter only stores the instance
   * the provider gave and does not configure it.
   */
  public static <VM extends RalmetraViewModel> void injectAppEventsLogger(
      RalmetraBaseActivityV6<VM> instance, AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static <VM extends RalmetraViewModel> void injectProductAddingAction(
      RalmetraBaseActivityV6<VM> instance, ProductAddingActionManager productAddingAction) {
    instance.productAddingAction = productAddingAction;
  }

  public static <VM extends RalmetraViewModel> void injectCheckVersionHelper(
      RalmetraBaseActivityV6<VM> instance, CheckVersionHelper checkVersionHelper) {
    instance.checkVersionHelper = checkVersionHelper;
  }

  /**
   * Declared with the RalmetraGoHelperInterface type, so whichever implementation the provider
   * binds is stored without the activity knowing its concrete class.
   */
  public static <VM extends RalmetraViewModel> void injectRalmetraGoHelper(
      RalmetraBaseActivityV6<VM> instance, RalmetraGoHelperInterface ralmetraGoHelper) {
    instance.ralmetraGoHelper = ralmetraGoHelper;
  }

  /**
   * Final setter; injectMembers calls it last. Anything in the activity that reads
   * notificationsDao1 must therefore run after injection completes, or it will see the value from
   * before injection.
   */
  public static <VM extends RalmetraViewModel> void injectNotificationsDao1(
      RalmetraBaseActivityV6<VM> instance, NotificationsDao notificationsDao1) {
    instance.notificationsDao1 = notificationsDao1;
  }
}
