/*
 * Fills the fourteen injected fields of a DeveloperOptionsFragment from providers held by one
 * injector object. The providers are captured once, through the constructor or create(). Each call
 * to injectMembers pulls a value from every provider and hands it to the matching static inject
 * method, which assigns the fragment field directly. The static methods can also be called one at
 * a time to set a single field without going through a provider. Nothing here checks for null, so
 * whatever a provider returns, null included, ends up in the field.
 */
package pl.com.ralmetra.centauros.settings.fragments;

import android.content.SharedPreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.SettingsHelper;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.CacheUtils;
import pl.com.ralmetra.centauros.basic.utils.EncryptedDataStorage;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.dashboard.domain.home.StoryIxleraParametersUseCase;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.tooltip.ShouldShowTooltipUseCase;

public final class DeveloperOptionsFragment_MembersInjector implements MembersInjector<DeveloperOptionsFragment> {
  /**
   * Every provider field is final and set only by the constructor, so one injector keeps the same
   * fourteen sources for its whole life. The values themselves are fetched at injection time, not
   * when the injector is built.
   */
  private final Provider<SettingsHelper> settingsHelperProvider;

  private final Provider<CacheUtils> cacheUtilsProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<EncryptedDataStorage> encryptedDataStorageProvider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider;

  /**
   * Parameters come in the same order as the fields and as the calls in injectMembers. Every
   * parameter has a distinct type, so swapping two arguments fails to compile. Adding a dependency
   * means updating the field list, this constructor, create and injectMembers together.
   */
  public DeveloperOptionsFragment_MembersInjector(
      Provider<SettingsHelper> settingsHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<EncryptedDataStorage> encryptedDataStorageProvider,
      Provider<AuthDaoV5> authDaoV5Provider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<UrlManager> urlManagerProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider) {
    this.settingsHelperProvider = settingsHelperProvider;
    this.cacheUtilsProvider = cacheUtilsProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.encryptedDataStorageProvider = encryptedDataStorageProvider;
    this.authDaoV5Provider = authDaoV5Provider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.storyIxleraParametersUseCaseProvider = storyIxleraParametersUseCaseProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.shouldShowTooltipUseCaseProvider = shouldShowTooltipUseCaseProvider;
  }

  /**
   * Static entry point that returns the injector typed only as MembersInjector, so callers depend
   * on the interface alone. It does nothing beyond passing its arguments, in order, to the
   * constructor.
   */
  public static MembersInjector<DeveloperOptionsFragment> create(
      Provider<SettingsHelper> settingsHelperProvider, Provider<CacheUtils> cacheUtilsProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<EncryptedDataStorage> encryptedDataStorageProvider,
      Provider<AuthDaoV5> authDaoV5Provider, Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<StoryIxleraParametersUseCase> storyIxleraParametersUseCaseProvider,
      Provider<UrlManager> urlManagerProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ShouldShowTooltipUseCase> shouldShowTooltipUseCaseProvider) {
    return new DeveloperOptionsFragment_MembersInjector(settingsHelperProvider, cacheUtilsProvider, remoteConfigParametersUseCaseProvider, preferencesHelperProvider, loginHelperProvider, broadcastHelperProvider, productAddingActionManagerProvider, encryptedDataStorageProvider, authDaoV5Provider, sharedPreferencesProvider, storyIxleraParametersUseCaseProvider, urlManagerProvider, deliveryHelperProvider, shouldShowTooltipUseCaseProvider);
  }

  /**
   * Calls get() on each provider once per injection, in the fixed order below, and assigns each
   * result at once. If a provider's get() throws, the fields before it are already set and those
   * after it keep their previous values, so the fragment can be left half filled. Calling
   * injectMembers twice on the same fragment fetches and assigns all fourteen values again,
   * replacing the earlier ones.
   */
  @Override
  public void injectMembers(DeveloperOptionsFragment instance) {
    // SettingsHelper is fetched first. The order matters only when a provider has side effects or
    // fails, because it decides which fields are already set at that point.
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectCacheUtils(instance, cacheUtilsProvider.get());
    injectRemoteConfigParametersUseCase(instance, remoteConfigParametersUseCaseProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectBroadcastHelper(instance, broadcastHelperProvider.get());
    injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    injectEncryptedDataStorage(instance, encryptedDataStorageProvider.get());
    injectAuthDaoV5(instance, authDaoV5Provider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
    injectStoryIxleraParametersUseCase(instance, storyIxleraParametersUseCaseProvider.get());
    injectUrlManager(instance, urlManagerProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectShouldShowTooltipUseCase(instance, shouldShowTooltipUseCaseProvider.get());
  }

  /**
   * Assigns the fragment's field directly. This requires settingsHelper and the other injected
   * fields to stay non-private and visible from this package; making one of them private breaks
   * these methods at compile time.
   */
  public static void injectSettingsHelper(DeveloperOptionsFragment instance,
      SettingsHelper settingsHelper) {
    instance.settingsHelper = settingsHelper;
  }

  public static void injectCacheUtils(DeveloperOptionsFragment instance, CacheUtils cacheUtils) {
    instance.cacheUtils = cacheUtils;
  }

  public static void injectRemoteConfigParametersUseCase(DeveloperOptionsFragment instance,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    instance.remoteConfigParametersUseCase = remoteConfigParametersUseCase;
  }

  public static void injectPreferencesHelper(DeveloperOptionsFragment instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectLoginHelper(DeveloperOptionsFragment instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectBroadcastHelper(DeveloperOptionsFragment instance,
      BroadcastHelper broadcastHelper) {
    instance.broadcastHelper = broadcastHelper;
  }

  public static void injectProductAddingActionManager(DeveloperOptionsFragment instance,
      ProductAddingActionManager productAddingActionManager) {
    instance.productAddingActionManager = productAddingActionManager;
  }

  public static void injectEncryptedDataStorage(DeveloperOptionsFragment instance,
      EncryptedDataStorage encryptedDataStorage) {
    instance.encryptedDataStorage = encryptedDataStorage;
  }

  public static void injectAuthDaoV5(DeveloperOptionsFragment instance, AuthDaoV5 authDaoV5) {
    instance.authDaoV5 = authDaoV5;
  }

  /**
   * As with the other inject methods, no copy or check is made: the fragment keeps a reference to
   * the very SharedPreferences object passed in.
   */
  public static void injectSharedPreferences(DeveloperOptionsFragment instance,
      SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }

  public static void injectStoryIxleraParametersUseCase(DeveloperOptionsFragment instance,
      StoryIxleraParametersUseCase storyIxleraParametersUseCase) {
    instance.storyIxleraParametersUseCase = storyIxleraParametersUseCase;
  }

  public static void injectUrlManager(DeveloperOptionsFragment instance, UrlManager urlManager) {
    instance.urlManager = urlManager;
  }

  public static void injectDeliveryHelper(DeveloperOptionsFragment instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  /**
   * Last field in the sequence. A new dependency appended after it also needs a provider field, a
   * constructor parameter, a create parameter and a call at the end of injectMembers.
   */
  public static void injectShouldShowTooltipUseCase(DeveloperOptionsFragment instance,
      ShouldShowTooltipUseCase shouldShowTooltipUseCase) {
    instance.shouldShowTooltipUseCase = shouldShowTooltipUseCase;
  }
}
