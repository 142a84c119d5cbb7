/*
 * Sets every injectable field of a HolidaySwipeActivity from twenty-three Providers passed to the
 * constructor or to create(). injectMembers reads each provider once per call. Nineteen results go
 * to static setters of RalmetraBaseActivityV6_MembersInjector for the inherited fields, and the
 * remaining four go to this class's own static setters for fields declared on the activity. Every
 * value is fetched again on each call, except the ECommerceHelper, which is handed over as a lazy
 * wrapper instead of a value. The static setters are public, so other code can set a single field
 * without going through a provider.
 */
package pl.com.ralmetra.centauros.holidaySwipe;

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
import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper;
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper;
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills the fields of a HolidaySwipeActivity: the ones it inherits from RalmetraBaseActivityV6,
 * then its own four. The base-class fields are set first, so the activity's own fields are always
 * set after the inherited ones.
 */
public final class HolidaySwipeActivity_MembersInjector implements MembersInjector<HolidaySwipeActivity> {
  /**
   * Providers for the inherited fields, declared in the same order in which injectMembers reads
   * them.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * injectMembers never calls get() on this provider directly. It wraps it with DoubleCheck.lazy,
   * so the activity receives a Lazy that calls get() at most once, on first use.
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

  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * Feeds the base-class field through injectProductAddingAction. The field at
   * productAddingActionManagerProvider has the same type and feeds the activity's own field
   * through a separate get() call.
   */
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  /**
   * Second ProductAddingActionManager provider, for the field declared on HolidaySwipeActivity
   * itself. It is a distinct constructor argument, so the wiring decides whether both fields end
   * up holding the same object.
   */
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  /**
   * Providers for the four fields declared on HolidaySwipeActivity itself; injectMembers uses them
   * after all inherited ones.
   */
  private final Provider<GradientMapper> gradientMapperProvider;

  private final Provider<DashboardPriceProductMapper> priceProductMapperProvider;

  private final Provider<DashboardCardOutlineApplier> outlineApplierProvider;

  /**
   * Only stores the providers and calls none of them, so building this injector creates no
   * dependency. Two parameters share the type ProductAddingActionManager, so swapping them would
   * still compile; keep the argument order in step with create() and the field list.
   */
  public HolidaySwipeActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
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
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<GradientMapper> gradientMapperProvider,
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<DashboardCardOutlineApplier> outlineApplierProvider) {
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
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.gradientMapperProvider = gradientMapperProvider;
    this.priceProductMapperProvider = priceProductMapperProvider;
    this.outlineApplierProvider = outlineApplierProvider;
  }

  /**
   * Static counterpart of the constructor with the same argument order. It returns the
   * MembersInjector interface type, so callers depend only on that interface.
   */
  public static MembersInjector<HolidaySwipeActivity> create(Provider<GcmDao> gcmDaoProvider,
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
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<GradientMapper> gradientMapperProvider,
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<DashboardCardOutlineApplier> outlineApplierProvider) {
    return new HolidaySwipeActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, productAddingActionManagerProvider, gradientMapperProvider, priceProductMapperProvider, outlineApplierProvider);
  }

  /**
   * Every get() happens inside this call, in the order written. If any provider throws, injection
   * stops part way and the fields after it stay unset on the activity.
   */
  @Override
  public void injectMembers(HolidaySwipeActivity instance) {
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // The only field given a Lazy instead of a value. DoubleCheck.lazy defers the provider's get()
    // until the activity first asks, and later asks return that same object.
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
    // From here on the activity's own fields are set, through this class's static setters instead
    // of the base injector's.
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectGradientMapper(instance, gradientMapperProvider.get());
    injectPriceProductMapper(instance, priceProductMapperProvider.get());
    injectOutlineApplier(instance, outlineApplierProvider.get());
  }

  /**
   * The setter assigns straight to the activity's field, which only works because that field is
   * not private and this class is in the same package. There is no null check, so a null argument
   * is simply stored.
   */
  public static void injectProductAddingActionManager(HolidaySwipeActivity instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  /**
   * Same direct assignment as the other setters. It can be called alone to replace just this one
   * field.
   */
  public static void injectGradientMapper(HolidaySwipeActivity instance,
      GradientMapper gradientMapper) {
    instance.gradientMapper = gradientMapper;
  }

  public static void injectPriceProductMapper(HolidaySwipeActivity instance,
      DashboardPriceProductMapper priceProductMapper) {
    instance.priceProductMapper = priceProductMapper;
  }

  public static void injectOutlineApplier(HolidaySwipeActivity instance,
      DashboardCardOutlineApplier outlineApplier) {
    instance.outlineApplier = outlineApplier;
  }
}
