/*
 * Fills the injectable fields of a GtpGameActivity that has already been constructed, using values
 * from twenty providers. The constructor and create() only store the providers; nothing is
 * resolved until injectMembers runs. Each run asks the providers afresh, one of them through a
 * Lazy wrapper, so each value follows whatever scope its provider was bound with. injectMembers
 * passes the nineteen base-class values to RalmetraBaseActivityV6_MembersInjector's static setters
 * in a fixed sequence. It then sets gradientMapper through this class's own static setter, which
 * other code can also call directly.
 */
package pl.com.ralmetra.centauros.gtp;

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
import pl.com.ralmetra.centauros.dashboard.domain.mapper.GradientMapper;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Sets GtpGameActivity's members. Nineteen are declared in RalmetraBaseActivityV6 and are set
 * through that class's injector helpers, and gradientMapper belongs to GtpGameActivity itself.
 */
public final class GtpGameActivity_MembersInjector implements MembersInjector<GtpGameActivity> {
  /**
   * These are the providers for members declared in RalmetraBaseActivityV6. They are listed in the
   * same order as the constructor parameters and the setter calls in injectMembers.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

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

  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  /**
   * This is the only provider for a member of GtpGameActivity itself, and injectGradientMapper is
   * what consumes its value.
   */
  private final Provider<GradientMapper> gradientMapperProvider;

  /**
   * Stores the twenty providers without calling any of them. Constructing the injector therefore
   * builds none of the activity's dependencies and cannot fail because one of them cannot be
   * built.
   */
  public GtpGameActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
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
      Provider<GradientMapper> gradientMapperProvider) {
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
    this.gradientMapperProvider = gradientMapperProvider;
  }

  /**
   * Static entry point that returns the injector typed as MembersInjector<GtpGameActivity>, so
   * callers depend only on that interface. It forwards the providers in the same order the
   * constructor takes them.
   */
  public static MembersInjector<GtpGameActivity> create(Provider<GcmDao> gcmDaoProvider,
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
      Provider<GradientMapper> gradientMapperProvider) {
    return new GtpGameActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, gradientMapperProvider);
  }

  /**
   * Runs on an activity that already exists. Base-class members are set first, in declared order,
   * and gradientMapper is set last. Each get() happens just as its setter runs, so if a provider
   * throws, the setters before it have already run and the ones after it never do.
   */
  @Override
  public void injectMembers(GtpGameActivity instance) {
    // Each base-class member goes through a static setter on
    // RalmetraBaseActivityV6_MembersInjector instead of a field write here, so this class needs no
    // direct access to those inherited fields.
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // Unlike the other members, this one receives a Dagger Lazy. DoubleCheck.lazy wraps the
    // provider so the ECommerceHelper is created on the first Lazy.get(), and that same instance
    // is returned afterwards, with thread-safe initialisation. The helper is therefore not built
    // at injection time. Each injectMembers call makes a new Lazy, so two activities share a
    // cached helper only if the provider itself is scoped.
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
    // Runs after all the base-class setters, so by the time gradientMapper is assigned every
    // inherited member is already in place.
    injectGradientMapper(instance, gradientMapperProvider.get());
  }

  /**
   * Public and static, so code that already holds a GtpGameActivity and a GradientMapper can set
   * the field without building the whole injector. This is the same way this class uses the base
   * activity's static setters.
   */
  public static void injectGradientMapper(GtpGameActivity instance,
      GradientMapper gradientMapper) {
    // This is a direct field write, so gradientMapper must stay non-private on GtpGameActivity for
    // this class to assign it.
    instance.gradientMapper = gradientMapper;
  }
}
