/*
 * Sets the three helper fields that ClickAndCollectViewModel inherits from the base delivery map
 * view model on an instance that already exists. It stores providers and calls each one once per
 * injectMembers call. It writes through the base class's own member injector, so the fields are
 * set the same way as in the view model factory's get(). Constructor dependencies are left
 * untouched.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;

public final class ClickAndCollectViewModel_MembersInjector implements MembersInjector<ClickAndCollectViewModel> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ClickAndCollectViewModel_MembersInjector(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on that interface. The
   * parameters follow the constructor's order.
   */
  public static MembersInjector<ClickAndCollectViewModel> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ClickAndCollectViewModel_MembersInjector(locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  /**
   * Writes location, then availability, then preferences, fetching each value from its provider on
   * every call.
   */
  @Override
  public void injectMembers(ClickAndCollectViewModel instance) {
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }
}
