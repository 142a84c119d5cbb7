/*
 * Builds LoginWorker objects, each of which needs two values known only at run time, a Context and
 * WorkerParameters, plus twelve dependencies taken from stored Providers. The caller passes the
 * runtime pair to get. get pulls one value from each Provider and hands all fourteen arguments to
 * newInstance, which calls the LoginWorker constructor. Because get reads the Providers on every
 * call, each worker receives whatever its Providers return at that moment, not values fixed when
 * the factory was built.
 */
package pl.com.ralmetra.centauros.profile;

import android.content.Context;

import androidx.work.WorkerParameters;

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

public final class LoginWorker_Factory {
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
   * Stores the Providers without calling them, so building the factory creates none of the
   * dependencies. All twelve Provider types differ, so passing arguments in the wrong order fails
   * to compile.
   */
  public LoginWorker_Factory(Provider<UserDao> userDaoProvider,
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
   * The arguments to newInstance must follow its parameter list: context and params first, then
   * the twelve dependencies in field order. If any Provider's get throws, creation stops and the
   * exception reaches the caller, so no partly built worker is returned.
   */
  public LoginWorker get(Context context, WorkerParameters params) {
    return newInstance(context, params, userDaoProvider.get(), userDaoV5Provider.get(), authDaoV5Provider.get(), loginHelperProvider.get(), deliveryHelperProvider.get(), preferencesHelperProvider.get(), analyticsHelperProvider.get(), broadcastHelperProvider.get(), favoriteHelperProvider.get(), urlManagerProvider.get(), notificationCountHelperProvider.get(), crashliticsLogCrashUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor; it passes its twelve Providers through in the same
   * order.
   */
  public static LoginWorker_Factory create(Provider<UserDao> userDaoProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<UrlManager> urlManagerProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<CrashliticsLogCrashUseCase> crashliticsLogCrashUseCaseProvider) {
    return new LoginWorker_Factory(userDaoProvider, userDaoV5Provider, authDaoV5Provider, loginHelperProvider, deliveryHelperProvider, preferencesHelperProvider, analyticsHelperProvider, broadcastHelperProvider, favoriteHelperProvider, urlManagerProvider, notificationCountHelperProvider, crashliticsLogCrashUseCaseProvider);
  }

  /**
   * Builds a worker from values already in hand without touching any Provider. Every argument,
   * including any null, goes unchanged to the LoginWorker constructor.
   */
  public static LoginWorker newInstance(Context context, WorkerParameters params, UserDao userDao,
      UserDaoV5 userDaoV5, AuthDaoV5 authDaoV5, LoginHelper loginHelper,
      DeliveryHelper deliveryHelper, PreferencesHelper preferencesHelper,
      AnalyticsHelper analyticsHelper, BroadcastHelper broadcastHelper,
      FavoriteHelper favoriteHelper, UrlManager urlManager,
      NotificationCountHelper notificationCountHelper,
      CrashliticsLogCrashUseCase crashliticsLogCrashUseCase) {
    return new LoginWorker(context, params, userDao, userDaoV5, authDaoV5, loginHelper, deliveryHelper, preferencesHelper, analyticsHelper, broadcastHelper, favoriteHelper, urlManager, notificationCountHelper, crashliticsLogCrashUseCase);
  }
}
