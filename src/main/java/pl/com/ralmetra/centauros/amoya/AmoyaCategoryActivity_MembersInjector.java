/*
 * Holds one provider per dependency of AmoyaCategoryActivity and, on each injectMembers call,
 * takes a value from each provider and writes it into the given activity. Nineteen values go to
 * inherited fields through static setters of RalmetraBaseActivityV6_MembersInjector, and three go
 * to the activity's own fields through the static inject methods at the end of this class.
 * Instances come from create with the providers in a fixed order, and the class keeps no other
 * state.
 */
package pl.com.ralmetra.centauros.amoya;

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
import pl.com.ralmetra.centauros.dashboard.infrastructure.home.DashboardAnalyticsManager;
import pl.com.ralmetra.centauros.dashboard.presentation.cardoutline.DashboardCardOutlineApplier;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills the injected fields of AmoyaCategoryActivity. Inherited fields are set through
 * RalmetraBaseActivityV6_MembersInjector, then the three fields declared by this activity are set.
 * The fields are assigned directly, so they must not be private.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaCategoryActivity_MembersInjector implements MembersInjector<AmoyaCategoryActivity> {
  // Providers are kept rather than values, so dependencies are requested when injectMembers runs,
  // not when this injector is built.
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  // Unlike the others, this provider reaches the activity wrapped in a Lazy, so an ECommerceHelper
  // is only requested when the activity first calls get on it.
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

  // Holds AnalyticsHelper values, which feed the base setter injectFirebaseAnalytics.
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  // This and productAddingActionManagerProvider both supply ProductAddingActionManager: this one
  // fills the inherited field, the other fills the activity's own field, and whether the two
  // fields hold the same object depends on how each provider is bound.
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDaoProvider;

  // From here on, providers serve fields declared by AmoyaCategoryActivity itself rather than
  // inherited ones.
  private final Provider<DashboardCardOutlineApplier> outlineApplierProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider;

  // Parameters are positional and must follow the same order as in create; because two parameters
  // share the ProductAddingActionManager type, swapping them still compiles but fills the wrong
  // fields.
  public AmoyaCategoryActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelperProvider,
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
      Provider<DashboardCardOutlineApplier> outlineApplierProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider) {
    // Only stores the providers; no provider is called here, so building the injector creates no
    // dependencies.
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
    this.outlineApplierProvider = outlineApplierProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.dashboardAnalyticsManagerProvider = dashboardAnalyticsManagerProvider;
  }

  // Static entry point that forwards all 22 providers unchanged, in the same order, to the
  // constructor.
  public static MembersInjector<AmoyaCategoryActivity> create(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelperProvider,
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
      Provider<DashboardCardOutlineApplier> outlineApplierProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardAnalyticsManager> dashboardAnalyticsManagerProvider) {
    return new AmoyaCategoryActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelperProvider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtilsProvider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDaoProvider, outlineApplierProvider, productAddingActionManagerProvider, dashboardAnalyticsManagerProvider);
  }

  // Every provider except eCommerceHelperProvider has get called once per invocation, so injecting
  // two activities asks those providers twice; whether that yields shared or new objects depends
  // on each provider's scope.
  @Override
  public void injectMembers(AmoyaCategoryActivity instance) {
    // Setters run in the order shown; a provider that throws ends the call and leaves every later
    // field unset.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider at most once, on its first get, then
    // returns the cached value, using double-checked locking so concurrent first calls still see
    // one instance. Example: if the activity never calls get, no ECommerceHelper is requested at
    // all.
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
    // Fills the inherited ProductAddingActionManager field from productAddingActionProvider, the
    // first of the two providers of this type.
    RalmetraBaseActivityV6_MembersInjector.injectProductAddingAction(instance, productAddingActionProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectNotificationsDao1(instance, notificationsDaoProvider.get());
    // These three calls use this class's own static setters because the fields belong to
    // AmoyaCategoryActivity, not to the base activity.
    injectOutlineApplier(instance, outlineApplierProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectDashboardAnalyticsManager(instance, dashboardAnalyticsManagerProvider.get());
  }

  // Static and public, so it can be called without an injector instance; the value is assigned
  // with no null check, so a null argument is stored as given.
  public static void injectOutlineApplier(AmoyaCategoryActivity instance,
      DashboardCardOutlineApplier outlineApplier) {
    instance.outlineApplier = outlineApplier;
  }

  // Sets only the activity's own field, not the inherited one filled by injectProductAddingAction.
  public static void injectProductAddingActionManager(AmoyaCategoryActivity instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  // Plain field assignment like the two setters above; calling it again replaces the earlier
  // value.
  public static void injectDashboardAnalyticsManager(AmoyaCategoryActivity instance,
      DashboardAnalyticsManager dashboardAnalyticsManager) {
    instance.dashboardAnalyticsManager = dashboardAnalyticsManager;
  }
}
