/*
 * Builds NotificationWork workers: the constructor stores six providers, and each get call
 * combines the caller's Context and WorkerParameters with dependencies taken from those providers
 * at that moment, then hands everything to newInstance, which calls the NotificationWork
 * constructor. The analytics helper is the one dependency passed as a Lazy, so it is only resolved
 * when the worker first asks for it. create is a static alias for the constructor, and newInstance
 * lets a caller pass already built values without any providers.
 */
package pl.com.ralmetra.centauros.push;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BroadcastHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;

public final class NotificationWork_Factory {
  /**
   * Providers are held instead of values so each get call resolves its dependencies again; whether
   * those are new or shared objects depends on how each provider is bound.
   */
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<BroadcastHelper> broadcastHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<NotificationCountHelper> notificationCountHelperProvider;

  private final Provider<NotificationTargetMapper> notificationTargetMapperProvider;

  public NotificationWork_Factory(Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Gson> gsonProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<NotificationTargetMapper> notificationTargetMapperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.broadcastHelperProvider = broadcastHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.gsonProvider = gsonProvider;
    this.notificationCountHelperProvider = notificationCountHelperProvider;
    this.notificationTargetMapperProvider = notificationTargetMapperProvider;
  }

  public NotificationWork get(Context context, WorkerParameters workerParams) {
    // Calls get on five providers in argument order; DoubleCheck.lazy wraps the analytics provider
    // so it is called at most once, on the first Lazy.get, and that result is cached for this
    // worker.
    return newInstance(context, workerParams, preferencesHelperProvider.get(), broadcastHelperProvider.get(), DoubleCheck.lazy(analyticsHelperProvider), gsonProvider.get(), notificationCountHelperProvider.get(), notificationTargetMapperProvider.get());
  }

  public static NotificationWork_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BroadcastHelper> broadcastHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Gson> gsonProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<NotificationTargetMapper> notificationTargetMapperProvider) {
    return new NotificationWork_Factory(preferencesHelperProvider, broadcastHelperProvider, analyticsHelperProvider, gsonProvider, notificationCountHelperProvider, notificationTargetMapperProvider);
  }

  /**
   * Arguments are forwarded position by position, so their order must match the NotificationWork
   * constructor exactly.
   */
  public static NotificationWork newInstance(Context appContext, WorkerParameters workerParams,
      PreferencesHelper preferencesHelper, BroadcastHelper broadcastHelper,
      Lazy<AnalyticsHelper> analyticsHelper, Gson gson,
      NotificationCountHelper notificationCountHelper,
      NotificationTargetMapper notificationTargetMapper) {
    return new NotificationWork(appContext, workerParams, preferencesHelper, broadcastHelper, analyticsHelper, gson, notificationCountHelper, notificationTargetMapper);
  }
}
