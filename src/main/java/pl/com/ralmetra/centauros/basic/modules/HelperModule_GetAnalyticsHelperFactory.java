/*
 * Supplies AnalyticsHelper by resolving FirebaseAnalytics, Tracker and AppEventsLogger from their
 * providers and passing them to HelperModule.getAnalyticsHelper. Because the binding is unscoped,
 * each get() builds a new AnalyticsHelper.
 */
package pl.com.ralmetra.centauros.basic.modules;

import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;

public final class HelperModule_GetAnalyticsHelperFactory implements Factory<AnalyticsHelper> {
  private final HelperModule module;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<Tracker> trackerProvider;

  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  public HelperModule_GetAnalyticsHelperFactory(HelperModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Tracker> trackerProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    this.module = module;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.trackerProvider = trackerProvider;
    this.appEventsLoggerProvider = appEventsLoggerProvider;
  }

  @Override
  public AnalyticsHelper get() {
    // The Tracker provider leads to the singleton Tracker taken from CentaurosApp, so the
    // AnalyticsHelper instances differ but share that tracker.
    return getAnalyticsHelper(module, firebaseAnalyticsProvider.get(), trackerProvider.get(), appEventsLoggerProvider.get());
  }

  public static HelperModule_GetAnalyticsHelperFactory create(HelperModule module,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider, Provider<Tracker> trackerProvider,
      Provider<AppEventsLogger> appEventsLoggerProvider) {
    return new HelperModule_GetAnalyticsHelperFactory(module, firebaseAnalyticsProvider, trackerProvider, appEventsLoggerProvider);
  }

  public static AnalyticsHelper getAnalyticsHelper(HelperModule instance,
      FirebaseAnalytics firebaseAnalytics, Tracker tracker, AppEventsLogger appEventsLogger) {
    return Preconditions.checkNotNullFromProvides(instance.getAnalyticsHelper(firebaseAnalytics, tracker, appEventsLogger));
  }
}
