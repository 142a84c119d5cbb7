/*
 * Supplies LocationHelper instances for Dagger. get() asks the injected Provider for a
 * ProvidersAvailabilityHelper and passes it to newInstance, which calls the LocationHelper
 * constructor.
 */
package pl.com.ralmetra.centauros.basic.helpers.localization;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;

public final class LocationHelper_Factory implements Factory<LocationHelper> {
  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  public LocationHelper_Factory(
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
  }

  @Override
  public LocationHelper get() {
    // Nothing is cached here, so each call asks the provider again and builds a new
    // LocationHelper.
    return newInstance(providersAvailabilityHelperProvider.get());
  }

  public static LocationHelper_Factory create(
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    return new LocationHelper_Factory(providersAvailabilityHelperProvider);
  }

  /**
   * Lets a caller that already holds the dependency build a LocationHelper without a Provider.
   */
  public static LocationHelper newInstance(
      ProvidersAvailabilityHelper providersAvailabilityHelper) {
    return new LocationHelper(providersAvailabilityHelper);
  }
}
