/*
 * Sets the location, availability and preferences helpers that DhlPointsViewModel inherits from
 * the base delivery map view model on an instance that already exists. Providers are stored at
 * creation and called once each per injectMembers call. Writes go through the base class's member
 * injector, so the fields are set the same way as in the view model factory. The DhlPointsDao
 * constructor dependency is not touched.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;

public final class DhlPointsViewModel_MembersInjector implements MembersInjector<DhlPointsViewModel> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DhlPointsViewModel_MembersInjector(Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Returns the MembersInjector interface type; the parameters keep the constructor's order.
   */
  public static MembersInjector<DhlPointsViewModel> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DhlPointsViewModel_MembersInjector(locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  /**
   * Fetches a value from each provider on every call and writes location, availability and
   * preferences in that order.
   */
  @Override
  public void injectMembers(DhlPointsViewModel instance) {
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
