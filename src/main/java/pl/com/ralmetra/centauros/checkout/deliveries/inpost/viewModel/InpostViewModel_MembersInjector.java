/*
 * Fills the three helper fields of an InpostViewModel that already exists, using stored providers.
 * Each assignment is delegated to RalmetraBaseDeliveryMapViewModel_MembersInjector because the
 * fields belong to the base view model. create() only captures the providers; injectMembers()
 * fetches values from them on every call.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;

public final class InpostViewModel_MembersInjector implements MembersInjector<InpostViewModel> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InpostViewModel_MembersInjector(Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  public static MembersInjector<InpostViewModel> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InpostViewModel_MembersInjector(locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(InpostViewModel instance) {
    // These are the same three injections, in the same order, that InpostViewModel_Factory.get()
    // performs. Running this on an object that factory built sets the helpers a second time from
    // the providers.
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
