/*
 * Fills three fields of a RalmetraBaseDeliveryMapViewModel, namely locationHelper,
 * availabilityHelper and preferencesHelper, from Dagger providers. The class carries the view
 * model's type parameters P, L and S unchanged, with L and S bounded by PointListState and
 * ShowModeState of P, so one injector type serves any parameterization. injectMembers resolves
 * each provider and passes the value to its static setter, which can also be called on its own.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.basic;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class RalmetraBaseDeliveryMapViewModel_MembersInjector<P, L extends PointListState<P>, S extends ShowModeState<P>> implements MembersInjector<RalmetraBaseDeliveryMapViewModel<P, L, S>> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public RalmetraBaseDeliveryMapViewModel_MembersInjector(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * The type parameters are inferred from the caller's target type, and none of the providers
   * depends on P, L or S.
   */
  public static <P, L extends PointListState<P>, S extends ShowModeState<P>> MembersInjector<RalmetraBaseDeliveryMapViewModel<P, L, S>> create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new RalmetraBaseDeliveryMapViewModel_MembersInjector<P, L, S>(locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  @Override
  public void injectMembers(RalmetraBaseDeliveryMapViewModel<P, L, S> instance) {
    // Fields are set one after another in this fixed order; if a provider throws, the earlier
    // fields stay set and the later ones stay unset.
    injectLocationHelper(instance, locationHelperProvider.get());
    injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    injectPreferencesHelper(instance, preferencesHelperProvider.get());
  }

  public static <P, L extends PointListState<P>, S extends ShowModeState<P>> void injectLocationHelper(
      RalmetraBaseDeliveryMapViewModel<P, L, S> instance, LocationHelper locationHelper) {
    // These setters are plain field writes with no null check, so the fields must be visible from
    // this package.
    instance.locationHelper = locationHelper;
  }

  public static <P, L extends PointListState<P>, S extends ShowModeState<P>> void injectAvailabilityHelper(
      RalmetraBaseDeliveryMapViewModel<P, L, S> instance,
      ProvidersAvailabilityHelper availabilityHelper) {
    instance.availabilityHelper = availabilityHelper;
  }

  public static <P, L extends PointListState<P>, S extends ShowModeState<P>> void injectPreferencesHelper(
      RalmetraBaseDeliveryMapViewModel<P, L, S> instance, PreferencesHelper preferencesHelper) {
    instance.preferencesHelper = preferencesHelper;
  }
}
