/*
 * Fills in a HelperModule by running twenty-two of its methods, each fed from javax.inject
 * providers, under Dagger's MembersInjector contract. The 44 providers are stored at construction,
 * either directly or through the static create factory, and nothing is resolved until
 * injectMembers runs. injectMembers walks a fixed sequence of steps. Each step calls get() on its
 * own providers and hands the values to a public static inject method, which forwards them to the
 * matching HelperModule method and returns that method's result. injectMembers keeps none of those
 * results, so no step's output becomes another step's input. The static inject methods can also be
 * called one at a time with arguments a caller picks.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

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
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;
import pl.com.ralmetra.centauros.searchV6.db.SearchSuggestionDatabase;
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

/**
 * A type needed by several steps gets one provider per step rather than a shared one, hence the
 * numbered duplicates: seven SharedPreferences, six Context, four BasketDatabase, and two each of
 * Gson, CacheUtils, BroadcastHelper, LoginHelper and AnalyticsHelper.
 */
public final class HelperModule_MembersInjector implements MembersInjector<HelperModule> {
  /**
   * Each provider field is read exactly once per injectMembers pass, by a single step; this one
   * supplies getPreferenceHelper.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  /**
   * Feeds getECommarceHelper, while contextProvider feeds getTracker. Each is asked separately, so
   * whether they yield the same Context rests on the binding behind them.
   */
  private final Provider<Context> contextProvider2;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider2;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  /**
   * The one provider not resolved during injection: it is wrapped in a Lazy for getLoginHelper
   * instead of having get() called on it.
   */
  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<EncryptDecryptUseCase> encryptDecryptUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider3;

  private final Provider<DeliveryDaoV5> deliveryDaoProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider4;

  /**
   * Feeds getCacheUtils; gsonProvider, a separate field, feeds getDeliveryHelper.
   */
  private final Provider<Gson> gsonProvider2;

  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider5;

  private final Provider<Context> contextProvider3;

  private final Provider<SharedPreferences> sharedPreferencesProvider6;

  /**
   * Feeds premiereHelper, whereas cacheUtilsProvider feeds orderHelper. Neither receives the
   * CacheUtils that getCacheUtils returns.
   */
  private final Provider<CacheUtils> cacheUtilsProvider2;

  private final Provider<SharedPreferences> sharedPreferencesProvider7;

  private final Provider<Context> contextProvider4;

  /**
   * The BasketDatabase fields are this one and those suffixed 2, 3 and 5; there is no
   * basketDatabaseProvider4.
   */
  private final Provider<BasketDatabase> basketDatabaseProvider;

  private final Provider<BasketDatabase> basketDatabaseProvider2;

  private final Provider<BasketDatabase> basketDatabaseProvider3;

  private final Provider<FavoriteDaoDatabase> favoriteDaoDatabaseProvider;

  private final Provider<FavouriteUseCase> favouriteUseCaseProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider2;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Context> contextProvider5;

  /**
   * Typed ShopsDatabase despite its plain name; shopInfoHelper is its only consumer.
   */
  private final Provider<ShopsDatabase> databaseProvider;

  private final Provider<BasketDatabase> basketDatabaseProvider5;

  private final Provider<Context> contextProvider6;

  private final Provider<RalmetraGoDaoDatabase> ralmetraGoDaoDatabaseProvider;

  private final Provider<ListPlusDao> listPlusDaoProvider;

  /**
   * Feeds ralmetraGoHelper, and loginHelperProvider feeds getECommarceHelper. Neither step
   * receives the LoginHelper that getLoginHelper returns.
   */
  private final Provider<LoginHelper> loginHelperProvider2;

  private final Provider<AnalyticsHelper> analyticsHelperProvider2;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Typed LoadUserLocationUseCase; the name follows the locationService parameter of
   * ralmetraGoHelper.
   */
  private final Provider<LoadUserLocationUseCase> locationServiceProvider;

  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider;

  private final Provider<SoundVibrationManager> soundVibrationManagerProvider;

  /**
   * Stores each provider without calling it or checking it for null, so building the injector
   * creates no dependency. A null provider goes unnoticed until injectMembers reaches the step
   * that uses it.
   */
  public HelperModule_MembersInjector(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider, Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<Tracker> trackerProvider, Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<Context> contextProvider2, Provider<LoginHelper> loginHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2,
      Provider<BroadcastHelper> broadcastHelperProvider, Provider<AuthDaoV5> authDaoV5Provider,
      Provider<EncryptDecryptUseCase> encryptDecryptUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider3,
      Provider<DeliveryDaoV5> deliveryDaoProvider, Provider<Gson> gsonProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider4, Provider<Gson> gsonProvider2,
      Provider<CacheUtils> cacheUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider5, Provider<Context> contextProvider3,
      Provider<SharedPreferences> sharedPreferencesProvider6,
      Provider<CacheUtils> cacheUtilsProvider2,
      Provider<SharedPreferences> sharedPreferencesProvider7, Provider<Context> contextProvider4,
      Provider<BasketDatabase> basketDatabaseProvider,
      Provider<BasketDatabase> basketDatabaseProvider2,
      Provider<BasketDatabase> basketDatabaseProvider3,
      Provider<FavoriteDaoDatabase> favoriteDaoDatabaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<BroadcastHelper> broadcastHelperProvider2,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider5,
      Provider<ShopsDatabase> databaseProvider,
      Provider<BasketDatabase> basketDatabaseProvider5, Provider<Context> contextProvider6,
      Provider<RalmetraGoDaoDatabase> ralmetraGoDaoDatabaseProvider,
      Provider<ListPlusDao> listPlusDaoProvider, Provider<LoginHelper> loginHelperProvider2,
      Provider<AnalyticsHelper> analyticsHelperProvider2,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoadUserLocationUseCase> locationServiceProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<SoundVibrationManager> soundVibrationManagerProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.contextProvider2 = contextProvider2;
    this.loginHelperProvider = loginHelperProvider;
    this.sharedPreferencesProvider2 = sharedPreferencesProvider2;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.authDaoV5Provider = authDaoV5Provider;
    this.encryptDecryptUseCaseProvider = encryptDecryptUseCaseProvider;
    this.sharedPreferencesProvider3 = sharedPreferencesProvider3;
    this.deliveryDaoProvider = deliveryDaoProvider;
    this.gsonProvider = gsonProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.sharedPreferencesProvider4 = sharedPreferencesProvider4;
    this.gsonProvider2 = gsonProvider2;
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.sharedPreferencesProvider5 = sharedPreferencesProvider5;
    this.contextProvider3 = contextProvider3;
    this.sharedPreferencesProvider6 = sharedPreferencesProvider6;
    this.cacheUtilsProvider2 = cacheUtilsProvider2;
    this.sharedPreferencesProvider7 = sharedPreferencesProvider7;
    this.contextProvider4 = contextProvider4;
    this.basketDatabaseProvider = basketDatabaseProvider;
    this.basketDatabaseProvider2 = basketDatabaseProvider2;
    this.basketDatabaseProvider3 = basketDatabaseProvider3;
    this.favoriteDaoDatabaseProvider = favoriteDaoDatabaseProvider;
    this.favouriteUseCaseProvider = favouriteUseCaseProvider;
    this.broadcastHelperProvider2 = broadcastHelperProvider2;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.contextProvider5 = contextProvider5;
    this.databaseProvider = databaseProvider;
    this.basketDatabaseProvider5 = basketDatabaseProvider5;
    this.contextProvider6 = contextProvider6;
    this.ralmetraGoDaoDatabaseProvider = ralmetraGoDaoDatabaseProvider;
    this.listPlusDaoProvider = listPlusDaoProvider;
    this.loginHelperProvider2 = loginHelperProvider2;
    this.analyticsHelperProvider2 = analyticsHelperProvider2;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.locationServiceProvider = locationServiceProvider;
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.observeNearestShopUseCaseProvider = observeNearestShopUseCaseProvider;
    this.soundVibrationManagerProvider = soundVibrationManagerProvider;
  }

  /**
   * Adds nothing over the constructor, with no checks and no caching. Every call returns a new
   * injector wrapping the given providers, typed as the MembersInjector interface.
   */
  public static MembersInjector<HelperModule> create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Context> contextProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Tracker> trackerProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider, Provider<Context> contextProvider2,
      Provider<LoginHelper> loginHelperProvider,
      Provider<SharedPreferences> sharedPreferencesProvider2,
      Provider<BroadcastHelper> broadcastHelperProvider, Provider<AuthDaoV5> authDaoV5Provider,
      Provider<EncryptDecryptUseCase> encryptDecryptUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider3,
      Provider<DeliveryDaoV5> deliveryDaoProvider, Provider<Gson> gsonProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider4, Provider<Gson> gsonProvider2,
      Provider<CacheUtils> cacheUtilsProvider,
      Provider<SharedPreferences> sharedPreferencesProvider5, Provider<Context> contextProvider3,
      Provider<SharedPreferences> sharedPreferencesProvider6,
      Provider<CacheUtils> cacheUtilsProvider2,
      Provider<SharedPreferences> sharedPreferencesProvider7, Provider<Context> contextProvider4,
      Provider<BasketDatabase> basketDatabaseProvider,
      Provider<BasketDatabase> basketDatabaseProvider2,
      Provider<BasketDatabase> basketDatabaseProvider3,
      Provider<FavoriteDaoDatabase> favoriteDaoDatabaseProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<BroadcastHelper> broadcastHelperProvider2,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Context> contextProvider5,
      Provider<ShopsDatabase> databaseProvider,
      Provider<BasketDatabase> basketDatabaseProvider5, Provider<Context> contextProvider6,
      Provider<RalmetraGoDaoDatabase> ralmetraGoDaoDatabaseProvider,
      Provider<ListPlusDao> listPlusDaoProvider, Provider<LoginHelper> loginHelperProvider2,
      Provider<AnalyticsHelper> analyticsHelperProvider2,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoadUserLocationUseCase> locationServiceProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<SoundVibrationManager> soundVibrationManagerProvider) {
    // Arguments are matched by position only, and many neighbours share a type, so this list must
    // follow the constructor order exactly. Swapping two SharedPreferences or Context providers
    // would still compile but would feed the wrong HelperModule method.
    return new HelperModule_MembersInjector(sharedPreferencesProvider, contextProvider,
        firebaseAnalyticsProvider, trackerProvider, appEventsLoggerProvider, contextProvider2,
        loginHelperProvider, sharedPreferencesProvider2, broadcastHelperProvider,
        authDaoV5Provider, encryptDecryptUseCaseProvider, sharedPreferencesProvider3,
        deliveryDaoProvider, gsonProvider, remoteConfigParametersUseCaseProvider,
        sharedPreferencesProvider4, gsonProvider2, cacheUtilsProvider, sharedPreferencesProvider5, contextProvider3,
        sharedPreferencesProvider6, cacheUtilsProvider2, sharedPreferencesProvider7,
        contextProvider4, basketDatabaseProvider, basketDatabaseProvider2, basketDatabaseProvider3,
        favoriteDaoDatabaseProvider, favouriteUseCaseProvider, broadcastHelperProvider2,
        analyticsHelperProvider, contextProvider5, databaseProvider, basketDatabaseProvider5,
        contextProvider6, ralmetraGoDaoDatabaseProvider, listPlusDaoProvider, loginHelperProvider2,
        analyticsHelperProvider2, preferencesHelperProvider, locationServiceProvider,
        takeAndGoMessagesHelperProvider, observeNearestShopUseCaseProvider,
        soundVibrationManagerProvider);
  }

  /**
   * Nothing here guards against repeat calls. Injecting the same instance twice runs all 22
   * methods twice, and each pass calls get() 43 times and wraps one more provider as a Lazy
   * instead of calling it.
   */
  @Override
  public void injectMembers(HelperModule instance) {
    // Each provider is asked for its value only when its own step is reached, so the steps below
    // run strictly top to bottom. The PreferencesHelper returned here is dropped; ralmetraGoHelper
    // later takes one from preferencesHelperProvider.
    injectGetPreferenceHelper(instance, sharedPreferencesProvider.get());
    // The Tracker returned by getTracker is not kept; the Tracker handed to getAnalyticsHelper
    // next comes from trackerProvider.
    injectGetTracker(instance, contextProvider.get());
    // Java evaluates the three get() calls left to right, so FirebaseAnalytics is obtained first
    // and AppEventsLogger last. If the Tracker provider throws, AppEventsLogger is never
    // requested.
    injectGetAnalyticsHelper(instance, firebaseAnalyticsProvider.get(), trackerProvider.get(),
        appEventsLoggerProvider.get());
    // Runs before getLoginHelper, so the LoginHelper given here cannot be that step's result.
    injectGetECommarceHelper(instance, contextProvider2.get(), loginHelperProvider.get());
    // DoubleCheck.lazy wraps authDaoV5Provider without calling it, so no AuthDaoV5 is obtained
    // during injection. getLoginHelper receives a Lazy whose first get() resolves the provider and
    // whose later get() calls return that same cached object.
    injectGetLoginHelper(instance, sharedPreferencesProvider2.get(), broadcastHelperProvider.get(), DoubleCheck.lazy(authDaoV5Provider), encryptDecryptUseCaseProvider.get());
    injectGetDeliveryHelper(instance, sharedPreferencesProvider3.get(), deliveryDaoProvider.get(), gsonProvider.get(), remoteConfigParametersUseCaseProvider.get());
    // getPaymentHelper takes no arguments, so this step resolves no provider.
    injectGetPaymentHelper(instance);
    // The CacheUtils returned here is discarded; orderHelper and premiereHelper on the following
    // lines draw theirs from two other providers.
    injectGetCacheUtils(instance, sharedPreferencesProvider4.get(), gsonProvider2.get());
    injectOrderHelper(instance, cacheUtilsProvider.get());
    injectSettingsHelper(instance, sharedPreferencesProvider5.get(), contextProvider3.get());
    injectPremiereHelper(instance, sharedPreferencesProvider6.get(), cacheUtilsProvider2.get());
    injectMenuHelper(instance, sharedPreferencesProvider7.get());
    // From here on, BasketDatabase reaches four methods (basketDao, favoriteDaoDatabase,
    // searchSuggestionDatabase and ralmetraGoDaoDatabase), each through a separate provider. None
    // of them takes the value returned by basketDatabase(context).
    injectBasketDatabase(instance, contextProvider4.get());
    injectBasketDao(instance, basketDatabaseProvider.get());
    injectFavoriteDaoDatabase(instance, basketDatabaseProvider2.get());
    injectSearchSuggestionDatabase(instance, basketDatabaseProvider3.get());
    // The FavoriteDaoDatabase here comes from favoriteDaoDatabaseProvider, not from the
    // favoriteDaoDatabase call two lines up. The AnalyticsHelper comes from
    // analyticsHelperProvider, not from getAnalyticsHelper.
    injectFavoriteHelper(instance, favoriteDaoDatabaseProvider.get(), favouriteUseCaseProvider.get(), broadcastHelperProvider2.get(), analyticsHelperProvider.get());
    // The ShopsDatabase returned by shopsDatabase(context) is dropped, and shopInfoHelper on the
    // next line receives the one from databaseProvider.
    injectShopsDatabase(instance, contextProvider5.get());
    injectShopInfoHelper(instance, databaseProvider.get());
    injectRalmetraGoDaoDatabase(instance, basketDatabaseProvider5.get());
    // Like getPaymentHelper, productBarTutorialHelper needs no arguments and resolves nothing.
    injectProductBarTutorialHelper(instance);
    // Ten providers are resolved before ralmetraGoHelper is entered. If any get() throws, the
    // method is never called, and every earlier injection in this pass has already taken effect.
    injectRalmetraGoHelper(instance, contextProvider6.get(), ralmetraGoDaoDatabaseProvider.get(), listPlusDaoProvider.get(), loginHelperProvider2.get(), analyticsHelperProvider2.get(), preferencesHelperProvider.get(), locationServiceProvider.get(), takeAndGoMessagesHelperProvider.get(), observeNearestShopUseCaseProvider.get(), soundVibrationManagerProvider.get());
  }

  /**
   * Each static inject method passes its arguments unchanged and in order to one HelperModule
   * method and returns that method's result. It adds no checks, so a null instance throws
   * NullPointerException.
   */
  public static PreferencesHelper injectGetPreferenceHelper(HelperModule instance,
      SharedPreferences sharedPreferences) {
    return instance.getPreferenceHelper(sharedPreferences);
  }

  /**
   * Takes whatever Context the caller chooses; injectMembers supplies the value of
   * contextProvider.
   */
  public static Tracker injectGetTracker(HelperModule instance, Context context) {
    return instance.getTracker(context);
  }

  /**
   * The Tracker parameter is independent of injectGetTracker. A caller who wants getTracker's
   * Tracker here must pass it in explicitly.
   */
  public static AnalyticsHelper injectGetAnalyticsHelper(HelperModule instance,
      FirebaseAnalytics firebaseAnalytics, Tracker tracker, AppEventsLogger appEventsLogger) {
    return instance.getAnalyticsHelper(firebaseAnalytics, tracker, appEventsLogger);
  }

  public static ECommerceHelper injectGetECommarceHelper(HelperModule instance, Context context,
      LoginHelper loginHelper) {
    return instance.getECommarceHelper(context, loginHelper);
  }

  /**
   * AuthDaoV5 arrives as a Lazy, so getLoginHelper gets a handle it may resolve later or never,
   * not a ready object.
   */
  public static LoginHelper injectGetLoginHelper(HelperModule instance,
      SharedPreferences sharedPreferences, BroadcastHelper broadcastHelper,
      Lazy<AuthDaoV5> authDaoV5, EncryptDecryptUseCase encryptDecryptUseCase) {
    return instance.getLoginHelper(sharedPreferences, broadcastHelper, authDaoV5, encryptDecryptUseCase);
  }

  public static DeliveryHelper injectGetDeliveryHelper(HelperModule instance,
      SharedPreferences sharedPreferences, DeliveryDaoV5 deliveryDao, Gson gson,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return instance.getDeliveryHelper(sharedPreferences, deliveryDao, gson, remoteConfigParametersUseCase);
  }

  /**
   * No inputs, so the PaymentHelper comes from the instance alone.
   */
  public static PaymentHelper injectGetPaymentHelper(HelperModule instance) {
    return instance.getPaymentHelper();
  }

  public static CacheUtils injectGetCacheUtils(HelperModule instance,
      SharedPreferences sharedPreferences, Gson gson) {
    return instance.getCacheUtils(sharedPreferences, gson);
  }

  /**
   * Returns orderHelper's result for the given CacheUtils; injectMembers supplies it from
   * cacheUtilsProvider.
   */
  public static OrderHelper injectOrderHelper(HelperModule instance, CacheUtils cacheUtils) {
    return instance.orderHelper(cacheUtils);
  }

  public static SettingsHelper injectSettingsHelper(HelperModule instance,
      SharedPreferences sharedPreferences, Context context) {
    return instance.settingsHelper(sharedPreferences, context);
  }

  public static PremiereHelper injectPremiereHelper(HelperModule instance,
      SharedPreferences sharedPreferences, CacheUtils cacheUtils) {
    return instance.premiereHelper(sharedPreferences, cacheUtils);
  }

  public static MenuHelper injectMenuHelper(HelperModule instance,
      SharedPreferences sharedPreferences) {
    return instance.menuHelper(sharedPreferences);
  }

  /**
   * This method and injectShopsDatabase are the two that take a Context and return a database
   * type. A direct caller can pass the BasketDatabase returned here on to injectBasketDao and its
   * siblings.
   */
  public static BasketDatabase injectBasketDatabase(HelperModule instance, Context context) {
    return instance.basketDatabase(context);
  }

  /**
   * Returns basketDao's BasketDaoDatabase for whichever BasketDatabase is passed in; no check ties
   * it to the one injectBasketDatabase returned.
   */
  public static BasketDaoDatabase injectBasketDao(HelperModule instance,
      BasketDatabase basketDatabase) {
    return instance.basketDao(basketDatabase);
  }

  public static FavoriteDaoDatabase injectFavoriteDaoDatabase(HelperModule instance,
      BasketDatabase basketDatabase) {
    return instance.favoriteDaoDatabase(basketDatabase);
  }

  public static SearchSuggestionDatabase injectSearchSuggestionDatabase(HelperModule instance,
      BasketDatabase basketDatabase) {
    return instance.searchSuggestionDatabase(basketDatabase);
  }

  public static FavoriteHelper injectFavoriteHelper(HelperModule instance,
      FavoriteDaoDatabase favoriteDaoDatabase, FavouriteUseCase favouriteUseCase,
      BroadcastHelper broadcastHelper, AnalyticsHelper analyticsHelper) {
    return instance.favoriteHelper(favoriteDaoDatabase, favouriteUseCase, broadcastHelper, analyticsHelper);
  }

  public static ShopsDatabase injectShopsDatabase(HelperModule instance, Context context) {
    return instance.shopsDatabase(context);
  }

  /**
   * Named for shopInfoHelper, but its return type is RecentlyChoosedShopsDao, as produced by
   * shopInfoHelper for the given ShopsDatabase.
   */
  public static RecentlyChoosedShopsDao injectShopInfoHelper(HelperModule instance,
      ShopsDatabase database) {
    return instance.shopInfoHelper(database);
  }

  public static RalmetraGoDaoDatabase injectRalmetraGoDaoDatabase(HelperModule instance,
      BasketDatabase basketDatabase) {
    return instance.ralmetraGoDaoDatabase(basketDatabase);
  }

  public static ProductBarTutorialHelper injectProductBarTutorialHelper(HelperModule instance) {
    return instance.productBarTutorialHelper();
  }

  /**
   * Forwards its ten arguments in order to ralmetraGoHelper and returns the
   * RalmetraGoHelperInterface that method produces. It is the last step injectMembers runs.
   */
  public static RalmetraGoHelperInterface injectRalmetraGoHelper(HelperModule instance,
      Context context, RalmetraGoDaoDatabase ralmetraGoDaoDatabase, ListPlusDao listPlusDao,
      LoginHelper loginHelper, AnalyticsHelper analyticsHelper,
      PreferencesHelper preferencesHelper, LoadUserLocationUseCase locationService,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper,
      ObserveNearestShopUseCase observeNearestShopUseCase,
      SoundVibrationManager soundVibrationManager) {
    return instance.ralmetraGoHelper(context, ralmetraGoDaoDatabase, listPlusDao, loginHelper, analyticsHelper, preferencesHelper, locationService, takeAndGoMessagesHelper, observeNearestShopUseCase, soundVibrationManager);
  }
}
