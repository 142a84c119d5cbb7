/*
 * Builds ScannerQRCodeViewModel instances from two providers, one for ShopDaoV5 and one for
 * ProvidersAvailabilityHelper. Each get call queries both providers, shop DAO first, and passes
 * the results through newInstance to the view model constructor, so every call yields a new view
 * model.
 */
package pl.com.ralmetra.centauros.scannerQr.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;

public final class ScannerQRCodeViewModel_Factory implements Factory<ScannerQRCodeViewModel> {
  private final Provider<ShopDaoV5> shopDaoV5Provider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  /**
   * Providers are stored unchecked; a null one fails only when get calls it.
   */
  public ScannerQRCodeViewModel_Factory(Provider<ShopDaoV5> shopDaoV5Provider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider) {
    this.shopDaoV5Provider = shopDaoV5Provider;
    this.availabilityHelperProvider = availabilityHelperProvider;
  }

  @Override
  public ScannerQRCodeViewModel get() {
    return newInstance(shopDaoV5Provider.get(), availabilityHelperProvider.get());
  }

  /**
   * Returns a new factory per call, whereas newInstance skips providers and takes ready objects.
   */
  public static ScannerQRCodeViewModel_Factory create(Provider<ShopDaoV5> shopDaoV5Provider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider) {
    return new ScannerQRCodeViewModel_Factory(shopDaoV5Provider, availabilityHelperProvider);
  }

  public static ScannerQRCodeViewModel newInstance(ShopDaoV5 shopDaoV5,
      ProvidersAvailabilityHelper availabilityHelper) {
    return new ScannerQRCodeViewModel(shopDaoV5, availabilityHelper);
  }
}
