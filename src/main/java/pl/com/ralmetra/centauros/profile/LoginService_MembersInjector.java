/*
 * Fills twelve dependency fields of a LoginService that already exists, rather than creating it.
 * The constructor, or the static create method, stores one Provider per dependency. injectMembers
 * asks each Provider for a value and hands it to the matching static setter, which writes it
 * straight into a field of the instance. The setters are public and static, so code that already
 * holds a value can set a single field without going through a Provider. The only state kept
 * between calls is the Providers themselves.
 */
package pl.com.ralmetra.centauros.profile;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.CrashliticsLogCrashUseCase;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;

public final class LoginService_MembersInjector implements MembersInjector<LoginService> {
  /**
   * Each Provider field is read only inside injectMembers, once per call. A Provider that returns
   * new objects gives every injected LoginService its own instance, while one that returns a
   * shared object spreads that object across all of them.
   */
  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<NotificationCountHelper> notificationCountHelperProvider;

  private final Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider;

  /**
   * All twelve Provider types differ, so passing arguments in the wrong order fails to compile
   * instead of storing a dependency under the wrong field. The constructor only stores the
   * Providers and calls none of them, so building the injector creates no dependencies.
   */
  public LoginService_MembersInjector(Provider<UserDao> userDaoProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<UrlManager> urlManagerProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    this.userDaoProvider = userDaoProvider;
    this.userDaoV5Provider = userDaoV5Provider;
    this.authDaoV5Provider = authDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.notificationCountHelperProvider = notificationCountHelperProvider;
    this.crashliticsLogCrashUseCaseProvider = crashliticsLogCrashUseCaseProvider;
  }

  /**
   * Returns the injector through the MembersInjector interface, so callers depend on that
   * interface and not on this class. It adds nothing beyond calling the constructor with the same
   * arguments in the same order.
   */
  public static MembersInjector<LoginService> create(Provider<UserDao> userDaoProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<UrlManager> urlManagerProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new LoginService_MembersInjector(userDaoProvider, userDaoV5Provider, authDaoV5Provider, loginHelperProvider, deliveryHelperProvider, preferencesHelperProvider, analyticsHelperProvider, broadcastHelperProvider, favoriteHelperProvider, urlManagerProvider, notificationCountHelperProvider, crashliticsLogCrashUseCaseProvider);
  }

  /**
   * Calls get on each Provider in a fixed order, from userDao through crashliticsLogCrashUseCase,
   * and assigns each result at once. If one get throws, the fields set earlier stay set and the
   * later ones keep their old values. The instance must not be null, because every setter
   * dereferences it.
   */
  @Override
  public void injectMembers(LoginService instance) {
    injectUserDao(instance, userDaoProvider.get());
    injectUserDaoV5(instance, userDaoV5Provider.get());
    injectAuthDaoV5(instance, authDaoV5Provider.get());
    injectLoginHelper(instance, loginHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
    injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    injectBroadcastHelper(instance, broadcastHelperProvider.get());
    injectFavoriteHelper(instance, favoriteHelperProvider.get());
    injectUrlManager(instance, urlManagerProvider.get());
    injectNotificationCountHelper(instance, notificationCountHelperProvider.get());
    injectCrashliticsLogCrashUseCase(instance, crashliticsLogCrashUseCaseProvider.get());
  }

  /**
   * Each setter assigns its argument with no null check, so passing null leaves that field null.
   * The setters need the LoginService fields to be reachable from this package.
   */
  public static void injectUserDao(LoginService instance, UserDao userDao) {
    instance.userDao = userDao;
  }

  public static void injectUserDaoV5(LoginService instance, UserDaoV5 userDaoV5) {
    instance.userDaoV5 = userDaoV5;
  }

  public static void injectAuthDaoV5(LoginService instance, AuthDaoV5 authDaoV5) {
    instance.authDaoV5 = authDaoV5;
  }

  public static void injectLoginHelper(LoginService instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectDeliveryHelper(LoginService instance, DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }

  public static void injectPreferencesHelper(LoginService instance,
      PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAnalyticsHelper(LoginService instance,
      AnalyticsHelper analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectBroadcastHelper(LoginService instance,
      BroadcastHelper broadcastHelper) {
    instance.broadcastHelper = broadcastHelper;
  }

  public static void injectFavoriteHelper(LoginService instance, FavoriteHelper favoriteHelper) {
    instance.favoriteHelper = favoriteHelper;
  }

  public static void injectUrlManager(LoginService instance, UrlManager urlManager) {
    instance.urlManager = urlManager;
  }

  public static void injectNotificationCountHelper(LoginService instance,
      NotificationCountHelper notificationCountHelper) {
    instance.notificationCountHelper = notificationCountHelper;
  }

  /**
   * This is the last setter injectMembers calls. Adding a dependency means adding a Provider
   * field, a parameter to both the constructor and create, a line in injectMembers and a setter
   * like this one.
   */
  public static void injectCrashliticsLogCrashUseCase(LoginService instance,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    instance.crashliticsLogCrashUseCase = crashliticsLogCrashUseCase;
  }
}
