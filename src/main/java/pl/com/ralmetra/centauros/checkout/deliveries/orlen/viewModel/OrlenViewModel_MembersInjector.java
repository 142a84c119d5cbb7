/*
 * Sets the three helper fields of an already constructed OrlenViewModel by pulling each one from
 * its provider and passing it to RalmetraBaseDeliveryMapViewModel_MembersInjector. These are the
 * same steps OrlenViewModel_Factory.get() takes after construction, so this class covers instances
 * that are built without those steps, such as those from OrlenViewModel_Factory.newInstance().
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;

public final class OrlenViewModel_MembersInjector implements MembersInjector<OrlenViewModel> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public OrlenViewModel_MembersInjector(Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Unlike OrlenViewModel_Factory.create(), this takes the location provider before the
   * availability provider, which matches this class's constructor.
   */
  public static MembersInjector<OrlenViewModel> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new OrlenViewModel_MembersInjector(locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(OrlenViewModel instance) {
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
