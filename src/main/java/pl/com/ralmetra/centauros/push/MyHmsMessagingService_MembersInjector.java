/*
 * Fills five fields of a MyHmsMessagingService. The preferences, analytics and
 * provider-availability helpers are injected as DoubleCheck.lazy handles, which are resolved on
 * the first get and reused afterwards. Gson and HandleCsiPush are resolved immediately.
 * injectMembers calls the static inject methods, which assign the service's fields directly, so
 * the Lazy field types must match the values passed in.
 */
package pl.com.ralmetra.centauros.push;

import com.google.gson.Gson;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class MyHmsMessagingService_MembersInjector implements MembersInjector<MyHmsMessagingService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HandleCsiPush> handleCsiPushProvider;

  public MyHmsMessagingService_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<Gson> gsonProvider, Provider<HandleCsiPush> handleCsiPushProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
    this.gsonProvider = gsonProvider;
    this.handleCsiPushProvider = handleCsiPushProvider;
  }

  public static MembersInjector<MyHmsMessagingService> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<Gson> gsonProvider, Provider<HandleCsiPush> handleCsiPushProvider) {
    return new MyHmsMessagingService_MembersInjector(preferencesHelperProvider, analyticsHelperProvider, providersAvailabilityHelperProvider, gsonProvider, handleCsiPushProvider);
  }

  @Override
  public void injectMembers(MyHmsMessagingService instance) {
    // The three lazy wrappers come first, but they resolve nothing yet, so only the Gson and
    // HandleCsiPush providers actually run during injection.
    injectPreferencesHelper(instance, DoubleCheck.lazy(preferencesHelperProvider));
    injectAnalyticsHelper(instance, DoubleCheck.lazy(analyticsHelperProvider));
    injectProvidersAvailabilityHelper(instance, DoubleCheck.lazy(providersAvailabilityHelperProvider));
    // These two are plain values, so a failure in either provider surfaces during injectMembers
    // rather than on a later use.
    injectGson(instance, gsonProvider.get());
    injectHandleCsiPush(instance, handleCsiPushProvider.get());
  }

  /**
   * Accepts a ready Lazy, so code outside injectMembers can set this one field without going
   * through the providers.
   */
  public static void injectPreferencesHelper(MyHmsMessagingService instance,
      Lazy<PreferencesHelper> preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAnalyticsHelper(MyHmsMessagingService instance,
      Lazy<AnalyticsHelper> analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectProvidersAvailabilityHelper(MyHmsMessagingService instance,
      Lazy<ProvidersAvailabilityHelper> providersAvailabilityHelper) {
    instance.providersAvailabilityHelper = providersAvailabilityHelper;
  }

  public static void injectGson(MyHmsMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHandleCsiPush(MyHmsMessagingService instance,
      HandleCsiPush handleCsiPush) {
    instance.handleCsiPush = handleCsiPush;
  }
}
