/*
 * Builds DhlPointsViewModel instances for Dagger. get() passes the DhlPointsDao to the constructor
 * and then sets the location, availability and preferences helpers on fields inherited from the
 * base delivery map view model. Providers are only stored until get() runs, and each get()
 * produces a new view model.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;

public final class DhlPointsViewModel_Factory implements Factory<DhlPointsViewModel> {
  private final Provider<DhlPointsDao> dhlPointsDaoProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public DhlPointsViewModel_Factory(Provider<DhlPointsDao> dhlPointsDaoProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.dhlPointsDaoProvider = dhlPointsDaoProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  /**
   * Writes the three helper fields after construction, so the view model's constructor cannot use
   * them.
   */
  @Override
  public DhlPointsViewModel get() {
    DhlPointsViewModel instance = newInstance(dhlPointsDaoProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Lists availability before location, unlike the constructor. Arguments are forwarded by name,
   * and the distinct Provider types prevent a silent swap.
   */
  public static DhlPointsViewModel_Factory create(
      Provider<DhlPointsDao> dhlPointsDaoProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new DhlPointsViewModel_Factory(dhlPointsDaoProvider, locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  /**
   * Performs constructor injection only; the caller must supply the base-class helpers separately.
   */
  public static DhlPointsViewModel newInstance(DhlPointsDao dhlPointsDao) {
    return new DhlPointsViewModel(dhlPointsDao);
  }
}
