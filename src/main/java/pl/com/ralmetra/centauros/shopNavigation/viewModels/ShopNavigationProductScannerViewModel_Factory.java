/*
 * Constructs ShopNavigationProductScannerViewModel from six dependencies, each held as a Provider:
 * the product DAO, the product use case, the availability helper, the location helper, the shop
 * navigation helper and the check-in helper. create and the constructor only store the providers,
 * and nothing is resolved until get runs. get calls each provider once, in field order, and passes
 * the results to newInstance. newInstance is the single place where the view model constructor is
 * invoked. A change to that constructor's parameters therefore has to be made in the fields, both
 * constructors and get.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.helpers.localization.LocationHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.productV2.usecase.GetProductUseCase;
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationCheckInHelper;
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper;

public final class ShopNavigationProductScannerViewModel_Factory implements Factory<ShopNavigationProductScannerViewModel> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  /**
   * The field is called productUseCaseProvider but supplies a GetProductUseCase; its name matches
   * the newInstance parameter productUseCase.
   */
  private final Provider<GetProductUseCase> productUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  private final Provider<ShopNavigationCheckInHelper> shopNavigationCheckInHelperProvider;

  public ShopNavigationProductScannerViewModel_Factory(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<GetProductUseCase> productUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<ShopNavigationCheckInHelper> shopNavigationCheckInHelperProvider) {
    // Assignment only. No provider is called here, so constructing the factory never triggers
    // creation of a DAO or helper.
    this.productDaoV5Provider = productDaoV5Provider;
    this.productUseCaseProvider = productUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
    this.shopNavigationCheckInHelperProvider = shopNavigationCheckInHelperProvider;
  }

  @Override
  public ShopNavigationProductScannerViewModel get() {
    // Each call builds a fresh view model. Its dependencies are new or shared according to how
    // each provider is scoped, which this factory does not control.
    return newInstance(productDaoV5Provider.get(), productUseCaseProvider.get(), availabilityHelperProvider.get(), locationHelperProvider.get(), shopNavigationHelperProvider.get(), shopNavigationCheckInHelperProvider.get());
  }

  public static ShopNavigationProductScannerViewModel_Factory create(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<GetProductUseCase> productUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<ShopNavigationCheckInHelper> shopNavigationCheckInHelperProvider) {
    return new ShopNavigationProductScannerViewModel_Factory(productDaoV5Provider, productUseCaseProvider, availabilityHelperProvider, locationHelperProvider, shopNavigationHelperProvider, shopNavigationCheckInHelperProvider);
  }

  /**
   * Builds the view model directly from six ready dependencies, with no providers involved.
   */
  public static ShopNavigationProductScannerViewModel newInstance(ProductDaoV5 productDaoV5,
      GetProductUseCase productUseCase, ProvidersAvailabilityHelper availabilityHelper,
      LocationHelper locationHelper, ShopNavigationHelper shopNavigationHelper,
      ShopNavigationCheckInHelper shopNavigationCheckInHelper) {
    return new ShopNavigationProductScannerViewModel(productDaoV5, productUseCase, availabilityHelper, locationHelper, shopNavigationHelper, shopNavigationCheckInHelper);
  }
}
