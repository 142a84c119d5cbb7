/*
 * Supplies OrlenViewModel instances to Dagger. get() first constructs through newInstance() and
 * then hands each helper to RalmetraBaseDeliveryMapViewModel_MembersInjector, and create() wraps
 * the four providers into a factory.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.orlen.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao;
import pl.com.ralmetra.centauros.checkout.deliveries.basic.RalmetraBaseDeliveryMapViewModel_MembersInjector;

/**
 * Builds an OrlenViewModel with the points DAO through its constructor, then sets three helpers
 * declared on RalmetraBaseDeliveryMapViewModel as fields.
 */
public final class OrlenViewModel_Factory implements Factory<OrlenViewModel> {
  private final Provider<OrlenPointsDao> orlenPointsDaoProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * Only stores the providers, so every get() call asks each provider again.
   */
  public OrlenViewModel_Factory(Provider<OrlenPointsDao> orlenPointsDaoProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.orlenPointsDaoProvider = orlenPointsDaoProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public OrlenViewModel get() {
    // Construction has to come first because the helper setters need an existing object, so the
    // OrlenViewModel constructor runs before any of the three helpers is set.
    OrlenViewModel instance = newInstance(orlenPointsDaoProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectLocationHelper(instance, locationHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectAvailabilityHelper(instance, availabilityHelperProvider.get());
    RalmetraBaseDeliveryMapViewModel_MembersInjector.injectPreferencesHelper(instance, preferencesHelperProvider.get());
    return instance;
  }

  /**
   * Takes the availability provider before the location provider, the reverse of the constructor,
   * and swaps them back in the call below; positional callers must follow this order.
   */
  public static OrlenViewModel_Factory create(
      Provider<OrlenPointsDao> orlenPointsDaoProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new OrlenViewModel_Factory(orlenPointsDaoProvider, locationHelperProvider, availabilityHelperProvider, preferencesHelperProvider);
  }

  /**
   * Runs only the constructor, so the returned view model has none of the three helpers set.
   */
  public static OrlenViewModel newInstance(OrlenPointsDao orlenPointsDao) {
    return new OrlenViewModel(orlenPointsDao);
  }
}
