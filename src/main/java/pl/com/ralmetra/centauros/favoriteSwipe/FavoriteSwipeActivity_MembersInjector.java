/*
 * Fills the injectable fields of a FavoriteSwipeActivity from 23 providers held since
 * construction. injectMembers first passes 19 values to the static setters of
 * RalmetraBaseActivityV6_MembersInjector, which fill fields declared for the base activity. It
 * then sets the activity's own four fields through the static methods at the bottom. Nothing is
 * resolved until injectMembers runs. Each run calls get() on every provider except the
 * ECommerceHelper one, which is wrapped so its lookup waits until first use.
 */
package pl.com.ralmetra.centauros.favoriteSwipe;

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

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavoriteSwipeActivity_MembersInjector implements MembersInjector<FavoriteSwipeActivity> {
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  // Unlike the other providers, this one is never asked for a value here; injectMembers wraps it
  // in DoubleCheck.lazy, so the activity receives a Lazy rather than an ECommerceHelper.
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

  // Typed AnalyticsHelper despite its name; its value goes into the base-class field set by
  // injectFirebaseAnalytics.
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  // One of two ProductAddingActionManager providers; this one feeds the base-class setter
  // injectProductAddingAction, while productAddingActionManagerProvider feeds the activity's own
  // field.
  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  // Second ProductAddingActionManager provider; each of the two gets its own get() call, so
  // whether both fields end up holding one object depends on how the two providers are bound.
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<GradientMapper> gradientMapperProvider;

  private final Provider<DashboardPriceProductMapper> priceProductMapperProvider;

  private final Provider<DashboardCardOutlineApplier> outlineApplierProvider;

  // Only stores the providers and calls no get(), so building the injector resolves no
  // dependencies. The two ProductAddingActionManager parameters share a type, so swapping them at
  // a call site still compiles but crosses the base-class and own fields.
  public FavoriteSwipeActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<CacheUtils> cacheUtils1Provider,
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

  // Static entry point that forwards every provider unchanged and in the same order to the
  // constructor, returning the result typed as a plain MembersInjector.
  public static MembersInjector<FavoriteSwipeActivity> create(Provider<GcmDao> gcmDaoProvider,
      Provider<CrmDao> crmDaoProvider, Provider<ECommerceHelper> eCommerceHelper1Provider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<OrderHelper> orderHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider, Provider<CacheUtils> cacheUtils1Provider,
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
    return new FavoriteSwipeActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, productAddingActionManagerProvider, gradientMapperProvider, priceProductMapperProvider, outlineApplierProvider);
  }

  // Sets all 23 fields on the given instance in a fixed order: inherited fields first, then the
  // activity's own. Calling it again on the same instance asks the providers again and overwrites
  // each field, with a fresh Lazy for the ECommerceHelper.
  @Override
  public void injectMembers(FavoriteSwipeActivity instance) {
    // Each of these 19 lines resolves its provider right away with get() and hands the value to a
    // static setter for a field inherited from the base activity.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy whose first get() calls the provider and whose later calls
    // return that same stored value, so the ECommerceHelper is resolved only if the activity
    // actually asks for it.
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
    // From here the activity's own fields are set through this class's static setters;
    // productAddingActionManagerProvider is asked separately from productAddingActionProvider
    // above.
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectGradientMapper(instance, gradientMapperProvider.get());
    injectPriceProductMapper(instance, priceProductMapperProvider.get());
    injectOutlineApplier(instance, outlineApplierProvider.get());
  }

  // Assigns straight to a field of FavoriteSwipeActivity, so that field cannot be private; the
  // value is stored as given, with no null check, replacing any earlier value. Being static, it
  // can also be called outside injectMembers with a value built by hand.
  public static void injectProductAddingActionManager(FavoriteSwipeActivity instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  // Same direct assignment as above, for gradientMapper; a later call replaces the earlier mapper.
  public static void injectGradientMapper(FavoriteSwipeActivity instance,
      GradientMapper gradientMapper) {
    instance.gradientMapper = gradientMapper;
  }

  // Same direct assignment, for priceProductMapper, with no check on the value passed in.
  public static void injectPriceProductMapper(FavoriteSwipeActivity instance,
      DashboardPriceProductMapper priceProductMapper) {
    instance.priceProductMapper = priceProductMapper;
  }

  // Same direct assignment, for outlineApplier; this is the last field injectMembers sets.
  public static void injectOutlineApplier(FavoriteSwipeActivity instance,
      DashboardCardOutlineApplier outlineApplier) {
    instance.outlineApplier = outlineApplier;
  }
}
