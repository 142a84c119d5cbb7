/*
 * Declares the Dagger bindings for the app's helpers, databases and DAOs, where each method builds
 * one object from the arguments Dagger passes in. Methods marked @Singleton yield one shared
 * instance per singleton component, so LoginHelper, CacheUtils, the databases and most helpers are
 * shared by everyone who injects them. getAnalyticsHelper and getECommarceHelper are unscoped and
 * build a fresh object per injection. Bindings feed one another: CacheUtils goes into OrderHelper
 * and PremiereHelper, BasketDatabase into four DAOs, ShopsDatabase into RecentlyChoosedShopsDao,
 * and LoginHelper and AnalyticsHelper into several helpers.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Singleton;

import pl.com.ralmetra.centauros.basic.CentaurosApp;
import pl.com.ralmetra.centauros.basic.EncryptDecryptUseCase;
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase;
import pl.com.ralmetra.centauros.basic.databaseDao.FavoriteDaoDatabase;
import pl.com.ralmetra.centauros.basic.databaseDao.RalmetraGoDaoDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BasketDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelperImplementation;
import pl.com.ralmetra.centauros.basic.helpers.MenuHelper;
import pl.com.ralmetra.centauros.basic.helpers.OrderHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.helpers.PremiereHelper;
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper;
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao;
import pl.com.ralmetra.centauros.dashboard.domain.shop.LoadUserLocationUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase;
import pl.com.ralmetra.centauros.delivery.dao.RecentlyChoosedShopsDao;
import pl.com.ralmetra.centauros.delivery.dao.ShopsDatabase;
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase;
import pl.com.ralmetra.centauros.ralmetraGo.helper.RalmetraGoHelper;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.searchV6.db.SearchSuggestionDatabase;
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * The class holds no fields, so every result depends only on the method arguments, and the factory
 * classes can call these methods through whatever HelperModule instance they are given. Dagger
 * binds by return type, not method name, so names such as shopInfoHelper or getECommarceHelper
 * never appear at injection sites.
 */
@dagger.Module
public class HelperModule {

    @Provides
    @Singleton
    @Inject
    public PreferencesHelper getPreferenceHelper(SharedPreferences preferences) {
        return new PreferencesHelper(preferences);
    }

    @Provides
    @Singleton
    @Inject
    public Tracker getTracker(Context context) {
        return CentaurosApp.get(context).getDefaultTracker();
    }

    /**
     * Unscoped, so each injection site, such as FavoriteHelper or RalmetraGoHelper, gets its own
     * AnalyticsHelper, while all of them share the single Tracker bound above.
     */
    @Provides
    @Inject
    public AnalyticsHelper getAnalyticsHelper(FirebaseAnalytics firebaseAnalytics, Tracker tracker, AppEventsLogger appEventsLogger) {
        return new AnalyticsHelper(firebaseAnalytics, tracker, appEventsLogger);
    }

    /**
     * A new ECommerceHelper is made per injection, yet each one receives the same singleton
     * LoginHelper, so login state seen by it matches the rest of the app.
     */
    @Provides
    @Inject
    public ECommerceHelper getECommarceHelper(Context context, LoginHelper loginHelper) {
        return new ECommerceHelper(context, loginHelper);
    }

    /**
     * Binds the LoginHelper interface to LoginHelperImplementation. AuthDaoV5 arrives as
     * dagger.Lazy, so the DAO is not created with LoginHelper but on the first Lazy.get() inside
     * the implementation, and Lazy returns that same instance on later calls.
     */
    @Provides
    @Singleton
    @Inject
    public LoginHelper getLoginHelper(SharedPreferences preferences, BroadcastHelper broadcastHelper, Lazy<AuthDaoV5> authDao,
                                      EncryptDecryptUseCase encryptDecryptUseCase) {
        return new LoginHelperImplementation(preferences, broadcastHelper, authDao, encryptDecryptUseCase);
    }

    /**
     * The four arguments are passed straight to the DeliveryHelper constructor in this order;
     * HelperModule_GetDeliveryHelperFactory resolves its providers in the same order.
     */
    @Provides
    @Inject
    @Singleton
    public DeliveryHelper getDeliveryHelper(SharedPreferences sharedPreferences, DeliveryDaoV5 deliveryDao, Gson gson, RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
        return new DeliveryHelper(sharedPreferences, deliveryDao, gson, remoteConfigParametersUseCase);
    }

    @Provides
    @Inject
    @Singleton
    public PaymentHelper getPaymentHelper() {
        return new PaymentHelper();
    }

    @Inject
    @Singleton
    @Provides
    public CacheUtils getCacheUtils(SharedPreferences sharedPreferences, Gson gson) {
        return new CacheUtils(sharedPreferences, gson);
    }

    @Provides
    @Inject
    @Singleton
    public OrderHelper orderHelper(CacheUtils cacheUtils) {
        return new OrderHelper(cacheUtils);
    }

    @Provides
    @Inject
    @Singleton
    public SettingsHelper settingsHelper(SharedPreferences sharedPreferences, Context context) {
        return new SettingsHelper(sharedPreferences, context);
    }

    @Provides
    @Inject
    @Singleton
    public PremiereHelper premiereHelper(SharedPreferences sharedPreferences, CacheUtils cacheUtils) {
        return new PremiereHelper(sharedPreferences, cacheUtils);
    }

    @Provides
    @Inject
    @Singleton
    public MenuHelper menuHelper(SharedPreferences sharedPreferences) {
        return new MenuHelper(sharedPreferences);
    }

    /**
     * BasketDatabase is the single database behind the basket, favourite, search-suggestion and
     * RalmetraGo DAOs provided below.
     */
    @Provides
    @Inject
    @Singleton
    public BasketDatabase basketDatabase(Context context) {
        // Obtained through the Kotlin companion's getInstance(context) instead of a constructor;
        // @Singleton additionally caches the returned reference within the component.
        return BasketDatabase.Companion.getInstance(context);
    }

    @Provides
    @Inject
    @Singleton
    public BasketDaoDatabase basketDao(BasketDatabase basketDatabase) {
        return basketDatabase.basketDao();
    }

    @Provides
    @Inject
    @Singleton
    public FavoriteDaoDatabase favoriteDaoDatabase(BasketDatabase basketDatabase) {
        return basketDatabase.favoriteDaoDatabase();
    }

    @Provides
    @Inject
    @Singleton
    public SearchSuggestionDatabase searchSuggestionDatabase(BasketDatabase basketDatabase) {
        return basketDatabase.searchSuggestionDatabase();
    }

    @Provides
    @Inject
    @Singleton
    public FavoriteHelper favoriteHelper(FavoriteDaoDatabase basketDatabase, FavouriteUseCase favouriteUseCase, BroadcastHelper broadcastHelper, AnalyticsHelper analyticsHelper) {
        return new FavoriteHelper(basketDatabase, favouriteUseCase, broadcastHelper, analyticsHelper);
    }

    @Provides
    @Inject
    @Singleton
    public ShopsDatabase shopsDatabase(Context context) {
        // A second database, separate from BasketDatabase, obtained through its companion's
        // invoke(context); here it backs only RecentlyChoosedShopsDao.
        return ShopsDatabase.Companion.invoke(context);
    }

    @Provides
    @Inject
    @Singleton
    public RecentlyChoosedShopsDao shopInfoHelper(ShopsDatabase database) {
        return database.shops();
    }

    @Provides
    @Inject
    @Singleton
    public RalmetraGoDaoDatabase ralmetraGoDaoDatabase(BasketDatabase database){
        return database.ralmetraGoDaoDatabase();
    }

    @Provides
    @Inject
    @Singleton
    public ProductBarTutorialHelper productBarTutorialHelper(){
        return new ProductBarTutorialHelper();
    }

    /**
     * Bound to the interface type, so injection sites must request RalmetraGoHelperInterface to
     * get this RalmetraGoHelper.
     */
    @Provides
    @Inject
    @Singleton
    public RalmetraGoHelperInterface ralmetraGoHelper(Context context, RalmetraGoDaoDatabase ralmetraGoDaoDatabase, ListPlusDao listPlusDao,
                                                      LoginHelper loginHelper, AnalyticsHelper analyticsHelper, PreferencesHelper preferencesHelper, LoadUserLocationUseCase loadUserLocationUseCase,
                                                      TakeAndGoMessagesHelper takeAndGoMessagesHelper, ObserveNearestShopUseCase observeNearestShopUseCase,
                                                      SoundVibrationManager soundVibrationManager){
        // All ten dependencies go straight to the constructor in this order.
        // RalmetraGoDaoDatabase, LoginHelper and PreferencesHelper are singletons from this module
        // and so are shared with other helpers, while the AnalyticsHelper is a fresh unscoped
        // instance.
        return new RalmetraGoHelper(context, ralmetraGoDaoDatabase, listPlusDao, loginHelper, analyticsHelper, preferencesHelper, loadUserLocationUseCase, takeAndGoMessagesHelper, observeNearestShopUseCase, soundVibrationManager);
    }
}
