/*
 * Fills five fields of a MyFirebaseMessagingService. injectMembers wraps the preferences,
 * analytics and provider-availability providers in DoubleCheck.lazy, so those fields hold Lazy
 * handles that resolve on their first get and return the same instance afterwards. Gson and
 * HandleCsiPush are resolved right away. The static inject methods assign the service's fields
 * directly, so the field types must match: Lazy for the three wrapped helpers and plain types for
 * the other two.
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

public final class MyFirebaseMessagingService_MembersInjector implements MembersInjector<MyFirebaseMessagingService> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HandleCsiPush> handleCsiPushProvider;

  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  public MyFirebaseMessagingService_MembersInjector(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Gson> gsonProvider,
      Provider<HandleCsiPush> handleCsiPushProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.gsonProvider = gsonProvider;
    this.handleCsiPushProvider = handleCsiPushProvider;
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
  }

  public static MembersInjector<MyFirebaseMessagingService> create(
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<Gson> gsonProvider,
      Provider<HandleCsiPush> handleCsiPushProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    return new MyFirebaseMessagingService_MembersInjector(preferencesHelperProvider, analyticsHelperProvider, gsonProvider, handleCsiPushProvider, providersAvailabilityHelperProvider);
  }

  @Override
  public void injectMembers(MyFirebaseMessagingService instance) {
    // The wrapping happens on each injection, so every injected service gets its own cached Lazy,
    // and a helper is never built if the service never calls get on it.
    injectPreferencesHelper(instance, DoubleCheck.lazy(preferencesHelperProvider));
    injectAnalyticsHelper(instance, DoubleCheck.lazy(analyticsHelperProvider));
    // These two providers run during injectMembers, so whatever it takes to supply Gson and
    // HandleCsiPush, including that class's own dependencies, happens at that point and any
    // failure surfaces there.
    injectGson(instance, gsonProvider.get());
    injectHandleCsiPush(instance, handleCsiPushProvider.get());
    injectProvidersAvailabilityHelper(instance, DoubleCheck.lazy(providersAvailabilityHelperProvider));
  }

  /**
   * The public static setters let callers set a single field with a ready Lazy or value without
   * building the whole injector.
   */
  public static void injectPreferencesHelper(MyFirebaseMessagingService instance,
      Lazy<PreferencesHelper> preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }

  public static void injectAnalyticsHelper(MyFirebaseMessagingService instance,
      Lazy<AnalyticsHelper> analyticsHelper) {
    instance.analyticsHelper = analyticsHelper;
  }

  public static void injectGson(MyFirebaseMessagingService instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectHandleCsiPush(MyFirebaseMessagingService instance,
      HandleCsiPush handleCsiPush) {
    instance.handleCsiPush = handleCsiPush;
  }

  public static void injectProvidersAvailabilityHelper(MyFirebaseMessagingService instance,
      Lazy<ProvidersAvailabilityHelper> providersAvailabilityHelper) {
    instance.providersAvailabilityHelper = providersAvailabilityHelper;
  }
}
