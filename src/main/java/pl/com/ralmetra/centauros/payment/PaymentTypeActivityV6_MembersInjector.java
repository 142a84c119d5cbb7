/*
 * Fills a PaymentTypeActivityV6's members from twenty-four stored sources, one per dependency. The
 * constructor, or the static create method that forwards to it, only stores the sources.
 * injectMembers then reads each source and hands the value to the matching BaseActivityInjector
 * setter, ending with this class's own paymentDao setter. Nothing is fetched before injectMembers
 * runs, and every call fetches from all the sources again. Whether repeated calls yield the same
 * or new objects depends on the sources passed in.
 */
package pl.com.ralmetra.centauros.payment;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

import br.a_2;

import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.CrmProductHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import helpers.ShippingHelper;
import helpers.ShoppingListHelper;

import om.b_2;

import pl.com.ralmetra.centauros.basic.BaseActivityInjector;
import pl.com.ralmetra.centauros.basic.webApi.dao.CrmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GcmDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.NotificationsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingListDao;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

import pl.com.ralmetra.centauros.ralmetraGo.helper.RalmetraGoHelper;

import snowplow.SnowPlowHelper;

import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

/**
 * All fields are final and set once in the constructor, and injectMembers keeps nothing between
 * calls, so one instance can be applied to several activities in turn.
 */
public final class PaymentTypeActivityV6_MembersInjector
        implements b_2<PaymentTypeActivityV6> {
    /**
     * Fields, constructor parameters, create parameters and the calls in injectMembers follow one
     * order, so adding a dependency means extending all four lists in step.
     */
    private final a_2<GcmDao> gcmDaoProvider;
    private final a_2<CrmDao> crmDaoProvider;
    private final a_2<ECommerceHelper> eCommerceHelper1Provider;
    private final a_2<NotificationCountHelper> notificationCountHelperProvider;
    private final a_2<FavoriteHelper> favoriteHelperProvider;
    private final a_2<LoginHelper> loginHelperProvider;
    private final a_2<BroadcastHelper> broadcastHelperProvider;
    private final a_2<DeliveryHelper> deliveryHelperProvider;
    private final a_2<ShippingHelper> shippingHelperProvider;
    private final a_2<OrderHelper> orderHelperProvider;
    private final a_2<PreferencesHelper> preferencesHelperProvider;
    private final a_2<CacheUtils> cacheUtils1Provider;
    private final a_2<CrmProductHelper> crmProductHelperProvider;
    private final a_2<PaymentHelper> paymentHelperProvider;
    private final a_2<ShoppingListDao> shoppingListDaoProvider;
    private final a_2<ShoppingListHelper> shoppingListHelperProvider;
    /**
     * The value type is AnalyticsHelper; injectMembers passes it to injectFirebaseAnalytics.
     */
    private final a_2<AnalyticsHelper> firebaseAnalyticsProvider;
    /**
     * Written with the qualified name ra.g_2 because no import brings that type into scope.
     */
    private final a_2<ra.g_2> appEventsLoggerProvider;
    private final a_2<ProductAddingActionManager> productAddingActionProvider;
    private final a_2<SnowPlowHelper> snowPlowHelperProvider;
    private final a_2<CheckVersionHelper> checkVersionHelperProvider;
    private final a_2<RalmetraGoHelper> ralmetraGoHelperProvider;
    private final a_2<NotificationsDao> notificationsDao1Provider;
    /**
     * The only source whose value goes through this class's own injectPaymentDao instead of a
     * BaseActivityInjector setter.
     */
    private final a_2<PaymentDao> paymentDaoProvider;

    /**
     * Stores the sources without calling any of them, so construction does no work and checks
     * nothing. A null source that is read with get() only fails, with a NullPointerException, once
     * injectMembers reaches it.
     */
    public PaymentTypeActivityV6_MembersInjector(
            a_2<GcmDao> gcmDaoProvider,
            a_2<CrmDao> crmDaoProvider,
            a_2<ECommerceHelper> eCommerceHelper1Provider,
            a_2<NotificationCountHelper> notificationCountHelperProvider,
            a_2<FavoriteHelper> favoriteHelperProvider,
            a_2<LoginHelper> loginHelperProvider,
            a_2<BroadcastHelper> broadcastHelperProvider,
            a_2<DeliveryHelper> deliveryHelperProvider,
            a_2<ShippingHelper> shippingHelperProvider,
            a_2<OrderHelper> orderHelperProvider,
            a_2<PreferencesHelper> preferencesHelperProvider,
            a_2<CacheUtils> cacheUtils1Provider,
            a_2<CrmProductHelper> crmProductHelperProvider,
            a_2<PaymentHelper> paymentHelperProvider,
            a_2<ShoppingListDao> shoppingListDaoProvider,
            a_2<ShoppingListHelper> shoppingListHelperProvider,
            a_2<AnalyticsHelper> firebaseAnalyticsProvider,
            a_2<ra.g_2> appEventsLoggerProvider,
            a_2<ProductAddingActionManager> productAddingActionProvider,
            a_2<SnowPlowHelper> snowPlowHelperProvider,
            a_2<CheckVersionHelper> checkVersionHelperProvider,
            a_2<RalmetraGoHelper> ralmetraGoHelperProvider,
            a_2<NotificationsDao> notificationsDao1Provider,
            a_2<PaymentDao> paymentDaoProvider) {
        this.gcmDaoProvider = gcmDaoProvider;
        this.crmDaoProvider = crmDaoProvider;
        this.eCommerceHelper1Provider = eCommerceHelper1Provider;
        this.notificationCountHelperProvider = notificationCountHelperProvider;
        this.favoriteHelperProvider = favoriteHelperProvider;
        this.loginHelperProvider = loginHelperProvider;
        this.broadcastHelperProvider = broadcastHelperProvider;
        this.deliveryHelperProvider = deliveryHelperProvider;
        this.shippingHelperProvider = shippingHelperProvider;
        this.orderHelperProvider = orderHelperProvider;
        this.preferencesHelperProvider = preferencesHelperProvider;
        this.cacheUtils1Provider = cacheUtils1Provider;
        this.crmProductHelperProvider = crmProductHelperProvider;
        this.paymentHelperProvider = paymentHelperProvider;
        this.shoppingListDaoProvider = shoppingListDaoProvider;
        this.shoppingListHelperProvider = shoppingListHelperProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
        this.appEventsLoggerProvider = appEventsLoggerProvider;
        this.productAddingActionProvider = productAddingActionProvider;
        this.snowPlowHelperProvider = snowPlowHelperProvider;
        this.checkVersionHelperProvider = checkVersionHelperProvider;
        this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
        this.notificationsDao1Provider = notificationsDao1Provider;
        this.paymentDaoProvider = paymentDaoProvider;
    }

    /**
     * Static entry point that returns the injector typed as b_2. It only forwards its twenty-four
     * arguments, in the same order, to the constructor.
     */
    public static b_2<PaymentTypeActivityV6> create(
            a_2<GcmDao> gcmDaoProvider,
            a_2<CrmDao> crmDaoProvider,
            a_2<ECommerceHelper> eCommerceHelper1Provider,
            a_2<NotificationCountHelper> notificationCountHelperProvider,
            a_2<FavoriteHelper> favoriteHelperProvider,
            a_2<LoginHelper> loginHelperProvider,
            a_2<BroadcastHelper> broadcastHelperProvider,
            a_2<DeliveryHelper> deliveryHelperProvider,
            a_2<ShippingHelper> shippingHelperProvider,
            a_2<OrderHelper> orderHelperProvider,
            a_2<PreferencesHelper> preferencesHelperProvider,
            a_2<CacheUtils> cacheUtils1Provider,
            a_2<CrmProductHelper> crmProductHelperProvider,
            a_2<PaymentHelper> paymentHelperProvider,
            a_2<ShoppingListDao> shoppingListDaoProvider,
            a_2<ShoppingListHelper> shoppingListHelperProvider,
            a_2<AnalyticsHelper> firebaseAnalyticsProvider,
            a_2<ra.g_2> appEventsLoggerProvider,
            a_2<ProductAddingActionManager> productAddingActionProvider,
            a_2<SnowPlowHelper> snowPlowHelperProvider,
            a_2<CheckVersionHelper> checkVersionHelperProvider,
            a_2<RalmetraGoHelper> ralmetraGoHelperProvider,
            a_2<NotificationsDao> notificationsDao1Provider,
            a_2<PaymentDao> paymentDaoProvider) {
        return new PaymentTypeActivityV6_MembersInjector(
                gcmDaoProvider,
                crmDaoProvider,
                eCommerceHelper1Provider,
                notificationCountHelperProvider,
                favoriteHelperProvider,
                loginHelperProvider,
                broadcastHelperProvider,
                deliveryHelperProvider,
                shippingHelperProvider,
                orderHelperProvider,
                preferencesHelperProvider,
                cacheUtils1Provider,
                crmProductHelperProvider,
                paymentHelperProvider,
                shoppingListDaoProvider,
                shoppingListHelperProvider,
                firebaseAnalyticsProvider,
                appEventsLoggerProvider,
                productAddingActionProvider,
                snowPlowHelperProvider,
                checkVersionHelperProvider,
                ralmetraGoHelperProvider,
                notificationsDao1Provider,
                paymentDaoProvider);
    }

    /**
     * Sets the members in field order: twenty-three BaseActivityInjector setters, then
     * injectPaymentDao. If any get() throws, the members set before it stay set and the later ones
     * stay unset, because nothing is undone.
     */
    public void injectMembers(PaymentTypeActivityV6 instance) {
        // Values go through BaseActivityInjector's static setters rather than direct field writes,
        // so those setters decide where each value lands on the activity.
        BaseActivityInjector.injectGcmDao(instance, gcmDaoProvider.get());
        BaseActivityInjector.injectCrmDao(instance, crmDaoProvider.get());
        // Unlike its neighbours, this line hands the source object itself to bn.c_2.a instead of
        // calling get(). injectECommerceHelper receives whatever that call returns.
        BaseActivityInjector.injectECommerceHelper(instance, bn.c_2.a(eCommerceHelper1Provider));
        BaseActivityInjector.injectNotificationCountHelper(instance, notificationCountHelperProvider.get());
        BaseActivityInjector.injectFavoriteHelper(instance, favoriteHelperProvider.get());
        BaseActivityInjector.injectLoginHelper(instance, loginHelperProvider.get());
        BaseActivityInjector.injectBroadcastHelper(instance, broadcastHelperProvider.get());
        BaseActivityInjector.injectDeliveryHelper(instance, deliveryHelperProvider.get());
        BaseActivityInjector.injectShippingHelper(instance, shippingHelperProvider.get());
        BaseActivityInjector.injectOrderHelper(instance, orderHelperProvider.get());
        BaseActivityInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
        BaseActivityInjector.injectCacheUtils(instance, cacheUtils1Provider.get());
        BaseActivityInjector.injectCrmProductHelper(instance, crmProductHelperProvider.get());
        BaseActivityInjector.injectPaymentHelper(instance, paymentHelperProvider.get());
        BaseActivityInjector.injectShoppingListDao(instance, shoppingListDaoProvider.get());
        BaseActivityInjector.injectShoppingListHelper(instance, shoppingListHelperProvider.get());
        // The value from firebaseAnalyticsProvider is an AnalyticsHelper, passed to the setter
        // named injectFirebaseAnalytics.
        BaseActivityInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
        BaseActivityInjector.injectAppEventsLogger(instance, appEventsLoggerProvider.get());
        BaseActivityInjector.injectProductAddingAction(instance, productAddingActionProvider.get());
        BaseActivityInjector.injectSnowPlowHelper(instance, snowPlowHelperProvider.get());
        BaseActivityInjector.injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
        BaseActivityInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
        BaseActivityInjector.injectNotificationsDao(instance, notificationsDao1Provider.get());
        // Runs last, so activity code that reads paymentDao can rely on it only after
        // injectMembers has returned.
        injectPaymentDao(instance, paymentDaoProvider.get());
    }

    /**
     * Public and static, so a caller may inject a PaymentDao obtained elsewhere than
     * paymentDaoProvider. It writes the field directly, so that field must be visible from this
     * package.
     */
    public static void injectPaymentDao(PaymentTypeActivityV6 instance, PaymentDao paymentDao) {
        instance.paymentDao = paymentDao;
    }
}
