/*
 * Builds ProductListGroupieMapper objects for Dagger in two steps: the constructor receives the
 * price product mapper, then the ProductAddingActionManager is written into a field through the
 * members injector's static setter. Both dependencies come from providers stored at construction,
 * and neither provider is asked for a value until get() runs.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist.listmodels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class ProductListGroupieMapper_Factory implements Factory<ProductListGroupieMapper> {
  private final Provider<DashboardPriceProductMapper> priceProductMapperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public ProductListGroupieMapper_Factory(
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.priceProductMapperProvider = priceProductMapperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public ProductListGroupieMapper get() {
    // The constructor runs before the field is set, so code inside the ProductListGroupieMapper
    // constructor sees productAddingActionManager still unset.
    ProductListGroupieMapper instance = newInstance(priceProductMapperProvider.get());
    ProductListGroupieMapper_MembersInjector.injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    return instance;
  }

  public static ProductListGroupieMapper_Factory create(
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new ProductListGroupieMapper_Factory(priceProductMapperProvider, productAddingActionManagerProvider);
  }

  /**
   * Returns an object whose productAddingActionManager field is still unset; only get() fills it
   * afterwards.
   */
  public static ProductListGroupieMapper newInstance(
      DashboardPriceProductMapper priceProductMapper) {
    return new ProductListGroupieMapper(priceProductMapper);
  }
}
