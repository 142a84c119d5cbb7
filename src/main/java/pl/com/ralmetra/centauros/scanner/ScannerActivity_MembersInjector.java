/*
 * Sets every injected field of a ScannerActivity from twenty-two providers. The constructor and
 * create() only store the providers, and injectMembers resolves them at call time, passing most
 * values to RalmetraBaseActivityV6_MembersInjector's static setters and the rest to this class's
 * own static setters. One field receives a Lazy wrapper rather than an object, so its provider is
 * not asked until the activity first reads it. Until injectMembers runs on an activity, Java
 * leaves all of these fields null.
 */
package pl.com.ralmetra.centauros.scanner;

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
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills the injected fields of ScannerActivity. Nineteen fields belong to RalmetraBaseActivityV6
 * and are set through that class's own injector. The last three are declared on ScannerActivity
 * and are set here.
 */
public final class ScannerActivity_MembersInjector implements MembersInjector<ScannerActivity> {
  /**
   * Each provider field feeds exactly one activity field, and the declaration order here matches
   * the order injectMembers resolves them.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * The only provider not called during injection: injectMembers wraps it in a Lazy, so any cost
   * or failure of building this helper moves to the first time the activity asks for it.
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
   * The field name differs from its type, but the value supplied is an AnalyticsHelper and goes to
   * the base class's injectFirebaseAnalytics setter.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  /**
   * Last of the providers routed through the base class injector; the ones below are set by this
   * class's own setters.
   */
  private final Provider<NotificationsDao> notificationsDao1Provider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  /**
   * Every parameter has a distinct Provider type, so passing providers in the wrong order fails to
   * compile instead of silently wiring a value into the wrong field.
   */
  public ScannerActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider,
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
      Provider<NotificationsDao> notificationsDao1Provider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider) {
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
    this.productDaoV5Provider = productDaoV5Provider;
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector<ScannerActivity> interface,
   * so callers depend only on injectMembers.
   */
  public static MembersInjector<ScannerActivity> create(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider,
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
      Provider<NotificationsDao> notificationsDao1Provider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider) {
    return new ScannerActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, productDaoV5Provider, locationHelperProvider, availabilityHelperProvider);
  }

  @Override
  public void injectMembers(ScannerActivity instance) {
    // Each get() runs anew on every injection; whether two activities share one object depends on
    // how the binding behind the provider is scoped, not on anything in this class.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on the first get(),
    // and then keeps returning the cached value under double-checked locking.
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
    // From here the fields are declared on ScannerActivity, so this class's own setters write them
    // instead of the base class injector.
    injectProductDaoV5(instance, productDaoV5Provider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectAvailabilityHelper(instance, availabilityHelperProvider.get());
  }

  /**
   * Assigns the field directly, which requires productDaoV5 to be visible to this package; the
   * value is stored as given, null included, and the method can be called on its own to set just
   * this field.
   */
  public static void injectProductDaoV5(ScannerActivity instance, ProductDaoV5 productDaoV5) {
    instance.productDaoV5 = productDaoV5;
  }

  /**
   * Direct assignment with no check, so any previous locationHelper on the instance is simply
   * replaced.
   */
  public static void injectLocationHelper(ScannerActivity instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Writes the field availabilityHelper, which holds a ProvidersAvailabilityHelper, directly, with
   * the same package-visibility requirement and no null check as the other two setters here.
   */
  public static void injectAvailabilityHelper(ScannerActivity instance,
      ProvidersAvailabilityHelper availabilityHelper) {
    instance.availabilityHelper = availabilityHelper;
  }
}
