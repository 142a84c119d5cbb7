/*
 * Fills the two injected fields of ShopListFragmentV6, an AppEventsLogger and a LocationHelper.
 * The injector keeps one Provider per field. injectMembers pulls a value from each provider and
 * writes it through the static helpers, which assign the fragment's fields directly and can also
 * be called on their own.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;

public final class ShopListFragmentV6_MembersInjector implements MembersInjector<ShopListFragmentV6> {
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  public ShopListFragmentV6_MembersInjector(Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<ShopListFragmentV6> create(
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider) {
    return new ShopListFragmentV6_MembersInjector(appEventsLoggerProvider, locationHelperProvider);
  }

  @Override
  public void injectMembers(ShopListFragmentV6 instance) {
    // The logger is set before the location helper, and each provider is asked again every time
    // injectMembers runs, so injecting the same fragment twice replaces both fields.
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
  }

  public static void injectAppEventsLogger(ShopListFragmentV6 instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectLocationHelper(ShopListFragmentV6 instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }
}
