/*
 * Fills the three injected fields of ShopMapFragmentV6: the AppEventsLogger, the LocationHelper
 * and the DeliveryHelper. It follows the list fragment's injector with one more dependency.
 * injectMembers asks each stored Provider for a value and assigns it through the matching static
 * helper, which writes the fragment's field directly, so those fields must stay accessible from
 * this package.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

import com.facebook.appevents.AppEventsLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;

public final class ShopMapFragmentV6_MembersInjector implements MembersInjector<ShopMapFragmentV6> {
  private final Provider<AppEventsLogger> appEventsLoggerProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public ShopMapFragmentV6_MembersInjector(Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.appEventsLoggerProvider = appEventsLoggerProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  public static MembersInjector<ShopMapFragmentV6> create(
      Provider<AppEventsLogger> appEventsLoggerProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new ShopMapFragmentV6_MembersInjector(appEventsLoggerProvider, locationHelperProvider, deliveryHelperProvider);
  }

  @Override
  public void injectMembers(ShopMapFragmentV6 instance) {
    // Fields are set in the order logger, location helper, then delivery helper, and no helper
    // checks for null, so a provider returning null leaves that field null.
    injectAppEventsLogger(instance, appEventsLoggerProvider.get());
    injectLocationHelper(instance, locationHelperProvider.get());
    injectDeliveryHelper(instance, deliveryHelperProvider.get());
  }

  public static void injectAppEventsLogger(ShopMapFragmentV6 instance,
      AppEventsLogger appEventsLogger) {
    instance.appEventsLogger = appEventsLogger;
  }

  public static void injectLocationHelper(ShopMapFragmentV6 instance,
      LocationHelper locationHelper) {
    instance.locationHelper = locationHelper;
  }

  /**
   * Kept static so code that already holds a DeliveryHelper can set it without building the
   * injector.
   */
  public static void injectDeliveryHelper(ShopMapFragmentV6 instance,
      DeliveryHelper deliveryHelper) {
    instance.deliveryHelper = deliveryHelper;
  }
}
