/*
 * Keeps one provider for each of the twenty dependencies of a BannerFullScreenActivity. In
 * injectMembers it takes a value from each provider and stores it in the activity. Nineteen values
 * go to base-class fields through the static setters of RalmetraBaseActivityV6_MembersInjector,
 * and the deep-link parser goes to this activity's own field through
 * injectParseDeepLinkUrlUseCase. Two of the twenty are passed as DoubleCheck lazies instead of
 * resolved values. The providers are final and set once, so a single injector can fill any number
 * of activity instances.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

import com.facebook.appevents.AppEventsLogger;

import dagger.Lazy;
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
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * Fills the fields of a BannerFullScreenActivity. The base-class fields are set first, through
 * RalmetraBaseActivityV6_MembersInjector. The activity's own field is set last. This follows
 * Dagger's rule that supertype members are injected before subtype members.
 */
public final class BannerFullScreenActivity_MembersInjector implements MembersInjector<BannerFullScreenActivity> {
  /**
   * injectMembers reads each provider below once for every activity it fills, through get, except
   * the two that are wrapped in a Lazy. The field order matches both the constructor parameters
   * and the order of the setter calls.
   */
  private final Provider<GcmDao> gcmDaoProvider;

  private final Provider<CrmDao> crmDaoProvider;

  /**
   * get is never called on this provider during injection. injectMembers hands the base class a
   * DoubleCheck lazy around it, so the ECommerceHelper is built only when the activity first asks
   * the Lazy for it.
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

  /**
   * AppEventsLogger comes from the Facebook SDK. The injector does not build it; it only forwards
   * whatever this provider returns to injectAppEventsLogger.
   */
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<ProductAddingActionManager> productAddingActionProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  /**
   * The type is the RalmetraGoHelperInterface interface, so the concrete object the activity
   * receives is fixed by the binding behind this provider, not by this class.
   */
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<NotificationsDao> notificationsDao1Provider;

  /**
   * This is the only provider whose value lands on a field declared by BannerFullScreenActivity
   * itself. Like eCommerceHelper1Provider it is wrapped lazily, so the parser is not created while
   * the activity is being filled.
   */
  private final Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider;

  /**
   * The constructor only stores the references and calls no provider. Building the injector
   * therefore creates none of the dependencies, and a provider that fails only does so later,
   * inside injectMembers.
   */
  public BannerFullScreenActivity_MembersInjector(Provider<GcmDao> gcmDaoProvider,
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
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider) {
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
    this.parseDeepLinkUrlUseCaseProvider = parseDeepLinkUrlUseCaseProvider;
  }

  /**
   * Static factory with the same twenty parameters in the same order as the constructor. It
   * returns the injector typed as MembersInjector, so callers depend only on injectMembers.
   */
  public static MembersInjector<BannerFullScreenActivity> create(Provider<GcmDao> gcmDaoProvider,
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
      Provider<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCaseProvider) {
    return new BannerFullScreenActivity_MembersInjector(gcmDaoProvider, crmDaoProvider, eCommerceHelper1Provider, notificationCountHelperProvider, favoriteHelperProvider, loginHelperProvider, broadcastHelperProvider, deliveryHelperProvider, orderHelperProvider, preferencesHelperProvider, cacheUtils1Provider, crmProductHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, appEventsLoggerProvider, productAddingActionProvider, checkVersionHelperProvider, ralmetraGoHelperProvider, notificationsDao1Provider, parseDeepLinkUrlUseCaseProvider);
  }

  /**
   * Each call resolves the eighteen eager providers again, so filling two activities asks every
   * provider twice. Whether both activities then hold the same objects depends on how each
   * provider is scoped. If a provider throws, injection stops midway: earlier fields are already
   * set and later ones are left untouched.
   */
  @Override
  public void injectMembers(BannerFullScreenActivity instance) {
    RalmetraBaseActivityV6_MembersInjector.injectGcmDao(instance, gcmDaoProvider.get());
    RalmetraBaseActivityV6_MembersInjector.injectCrmDao(instance, crmDaoProvider.get());
    // DoubleCheck.lazy returns a Lazy that calls the provider on its first get and returns the
    // same cached helper on later gets, so an activity that never uses the helper never creates
    // it.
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
    // Each injectMembers call wraps a fresh DoubleCheck, so two activities each cache their own
    // parser unless the provider itself hands back one shared object.
    injectParseDeepLinkUrlUseCase(instance, DoubleCheck.lazy(parseDeepLinkUrlUseCaseProvider));
  }

  /**
   * The method is public and static, so it can be called without an injector instance, the same
   * way this class calls the base-class setters above. It writes the Lazy straight into the field,
   * which therefore cannot be private.
   */
  public static void injectParseDeepLinkUrlUseCase(BannerFullScreenActivity instance,
      Lazy<ParseDeepLinkUrlUseCase> parseDeepLinkUrlUseCase) {
    // Stores the Lazy wrapper itself rather than a resolved parser.
    instance.parseDeepLinkUrlUseCase = parseDeepLinkUrlUseCase;
  }
}
