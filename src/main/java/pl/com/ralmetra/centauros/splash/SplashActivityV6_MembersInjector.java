/*
 * Fills nine fields of an existing SplashActivityV6 from nine providers supplied at construction.
 * The providers are kept in final fields. injectMembers asks each provider for a value and passes
 * it to a matching static setter, which writes the activity field directly. The setters are public
 * and static, so one field can also be set on its own without any provider. Fields are written in
 * a fixed order, login helper first and version-check helper last, and no value is checked before
 * it is stored.
 */
package pl.com.ralmetra.centauros.splash;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.dashboard.VibrateOnProductIdUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.shop.NearestShopManager;
import pl.com.ralmetra.centauros.push.NotificationTargetMapper;
import pl.com.ralmetra.centauros.versionCheck.CheckVersionHelper;

/**
 * The only state is the nine final providers, so one injector can be reused for any number of
 * activities.
 */
public final class SplashActivityV6_MembersInjector implements MembersInjector<SplashActivityV6> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<NearestShopManager> nearestShopManagerProvider;

  private final Provider<NotificationTargetMapper> notificationTargetMapperProvider;

  private final Provider<VibrateOnProductIdUseCase> vibrateOnProductIdUseCaseProvider;

  private final Provider<CheckVersionHelper> checkVersionHelperProvider;

  /**
   * Stores the providers as given without calling any of them, so no dependency is obtained until
   * injectMembers runs.
   */
  public SplashActivityV6_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<Gson> gsonProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<NearestShopManager> nearestShopManagerProvider,
      Provider<NotificationTargetMapper> notificationTargetMapperProvider,
      Provider<VibrateOnProductIdUseCase> vibrateOnProductIdUseCaseProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.gsonProvider = gsonProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.nearestShopManagerProvider = nearestShopManagerProvider;
    this.notificationTargetMapperProvider = notificationTargetMapperProvider;
    this.vibrateOnProductIdUseCaseProvider = vibrateOnProductIdUseCaseProvider;
    this.checkVersionHelperProvider = checkVersionHelperProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and only wraps it, returning
   * the result typed as MembersInjector.
   */
  public static MembersInjector<SplashActivityV6> create(Provider<LoginHelper> loginHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<Gson> gsonProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<NearestShopManager> nearestShopManagerProvider,
      Provider<NotificationTargetMapper> notificationTargetMapperProvider,
      Provider<VibrateOnProductIdUseCase> vibrateOnProductIdUseCaseProvider,
      Provider<CheckVersionHelper> checkVersionHelperProvider) {
    return new SplashActivityV6_MembersInjector(loginHelperProvider, preferencesHelperProvider, deliveryHelperProvider, gsonProvider, locationHelperProvider, nearestShopManagerProvider, notificationTargetMapperProvider, vibrateOnProductIdUseCaseProvider, checkVersionHelperProvider);
  }

  /**
   * Each call obtains a fresh value from every provider, so injecting the same activity twice asks
   * all nine providers again and overwrites all nine fields.
   */
  @Override
  public void injectMembers(SplashActivityV6 instance) {
    // Every get() runs just before its own setter, so a provider that throws midway leaves the
    // earlier fields assigned and the later ones untouched. If the instance is null,
    // loginHelperProvider is still asked once before the first setter fails with a
    // NullPointerException.
    injectLoginHelper(instance, loginHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectGson(instance, gsonProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectNearestShopManager(instance, nearestShopManagerProvider.get());
    injectNotificationTargetMapper(instance, notificationTargetMapperProvider.get());
    injectVibrateOnProductIdUseCase(instance, vibrateOnProductIdUseCaseProvider.get());
    injectCheckVersionHelper(instance, checkVersionHelperProvider.get());
  }

  /**
   * Assigns the field directly, so loginHelper on the activity must be visible from this package;
   * the argument is stored as given, null included.
   */
  public static void injectLoginHelper(SplashActivityV6 instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectPreferencesHelper(SplashActivityV6 instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectDeliveryHelper(SplashActivityV6 instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  /**
   * Stores the Gson object as given and does not change any of its settings.
   */
  public static void injectGson(SplashActivityV6 instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectLocationHelper(SplashActivityV6 instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  public static void injectNearestShopManager(SplashActivityV6 instance,
      NearestShopManager nearestShopManager) {
    instance.nearestShopManager = nearestShopManager;
  }

  public static void injectNotificationTargetMapper(SplashActivityV6 instance,
      NotificationTargetMapper notificationTargetMapper) {
    instance.notificationTargetMapper = notificationTargetMapper;
  }

  public static void injectVibrateOnProductIdUseCase(SplashActivityV6 instance,
      VibrateOnProductIdUseCase vibrateOnProductIdUseCase) {
    instance.vibrateOnProductIdUseCase = vibrateOnProductIdUseCase;
  }

  /**
   * This is the last setter injectMembers calls, so when it runs the other eight fields have
   * already been written.
   */
  public static void injectCheckVersionHelper(SplashActivityV6 instance,
      CheckVersionHelper checkVersionHelper) {
    instance.checkVersionHelper = checkVersionHelper;
  }
}
