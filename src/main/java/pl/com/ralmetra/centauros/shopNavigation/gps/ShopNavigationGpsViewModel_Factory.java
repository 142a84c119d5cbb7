/*
 * Supplies ShopNavigationGpsViewModel instances to Dagger by holding one Provider for each
 * constructor dependency: the nearest-shop use case, the provider availability helper, the
 * location helper, the shop navigation helper, the take-and-go messages helper and the preferences
 * helper. get() resolves all six and passes them to newInstance(), which calls the constructor in
 * that fixed order. create() only wraps the Providers.
 */
package pl.com.ralmetra.centauros.shopNavigation.gps;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.dashboard.domain.shop.ObserveNearestShopUseCase;
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper;
import pl.com.ralmetra.centauros.takeAndGo.basic.model.TakeAndGoMessagesHelper;

public final class ShopNavigationGpsViewModel_Factory implements Factory<ShopNavigationGpsViewModel> {
  /**
   * Providers are kept rather than values, so each get() resolves the dependencies again; each
   * Provider's scope decides whether two view models share an instance.
   */
  private final Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  private final Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  /**
   * All six parameter types differ, so putting these arguments in a different order from the view
   * model constructor fails to compile instead of silently swapping values.
   */
  public ShopNavigationGpsViewModel_Factory(
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.observeNearestShopUseCaseProvider = observeNearestShopUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
    this.takeAndGoMessagesHelperProvider = takeAndGoMessagesHelperProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ShopNavigationGpsViewModel get() {
    // Resolves the six Providers left to right in constructor order; if any of them throws, the
    // exception propagates and no view model is built.
    return newInstance(observeNearestShopUseCaseProvider.get(), availabilityHelperProvider.get(), locationHelperProvider.get(), shopNavigationHelperProvider.get(), takeAndGoMessagesHelperProvider.get(), preferencesHelperProvider.get());
  }

  public static ShopNavigationGpsViewModel_Factory create(
      Provider<ObserveNearestShopUseCase> observeNearestShopUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<TakeAndGoMessagesHelper> takeAndGoMessagesHelperProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    // Only wraps the Providers; no dependency is resolved until get() is called.
    return new ShopNavigationGpsViewModel_Factory(observeNearestShopUseCaseProvider, availabilityHelperProvider, locationHelperProvider, shopNavigationHelperProvider, takeAndGoMessagesHelperProvider, preferencesHelperProvider);
  }

  public static ShopNavigationGpsViewModel newInstance(
      ObserveNearestShopUseCase observeNearestShopUseCase,
      ProvidersAvailabilityHelper availabilityHelper, LocationHelper locationHelper,
      ShopNavigationHelper shopNavigationHelper,
      TakeAndGoMessagesHelper takeAndGoMessagesHelper, PreferencesHelper preferencesHelper) {
    // Builds the view model from values that are already resolved, with no Provider lookup; get()
    // delegates here after resolving all six.
    return new ShopNavigationGpsViewModel(observeNearestShopUseCase, availabilityHelper, locationHelper, shopNavigationHelper, takeAndGoMessagesHelper, preferencesHelper);
  }
}
