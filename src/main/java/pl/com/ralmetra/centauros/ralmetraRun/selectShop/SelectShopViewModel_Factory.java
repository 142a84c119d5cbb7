/*
 * Builds SelectShopViewModel for Dagger from four dependencies: a location helper, the
 * shop-loading use case, a providers-availability helper and a login helper. The constructor and
 * create() only store the providers and resolve nothing. Resolution happens in get(), which asks
 * each provider once per call and passes the results to newInstance in the order the view model's
 * constructor takes them.
 */
package pl.com.ralmetra.centauros.ralmetraRun.selectShop;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase;

public final class SelectShopViewModel_Factory implements Factory<SelectShopViewModel> {
  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<LoadShopsUseCase> loadShopsUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public SelectShopViewModel_Factory(Provider<LocationHelper> locationHelperProvider,
      Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
    this.loadShopsUseCaseProvider = loadShopsUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public SelectShopViewModel get() {
    // Providers are resolved left to right, and each call builds a new view model. If any provider
    // throws, the view model is never constructed.
    return newInstance(locationHelperProvider.get(), loadShopsUseCaseProvider.get(), availabilityHelperProvider.get(), loginHelperProvider.get());
  }

  public static SelectShopViewModel_Factory create(
      Provider<LocationHelper> locationHelperProvider,
      Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new SelectShopViewModel_Factory(locationHelperProvider, loadShopsUseCaseProvider, availabilityHelperProvider, loginHelperProvider);
  }

  /**
   * Static entry for callers that already hold the four dependencies. The argument order must
   * match SelectShopViewModel's constructor.
   */
  public static SelectShopViewModel newInstance(LocationHelper locationHelper,
      LoadShopsUseCase loadShopsUseCase, ProvidersAvailabilityHelper availabilityHelper,
      LoginHelper loginHelper) {
    return new SelectShopViewModel(locationHelper, loadShopsUseCase, availabilityHelper, loginHelper);
  }
}
