/*
 * Builds ProductListShopGroupieMapper objects for Dagger in two phases. The price product mapper
 * is passed to the constructor, and then the adding-action manager is set on the new instance's
 * field through the members injector. Each get() call asks both providers again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.shop;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.domain.mapper.DashboardPriceProductMapper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class ProductListShopGroupieMapper_Factory implements Factory<ProductListShopGroupieMapper> {
  private final Provider<DashboardPriceProductMapper> priceProductMapperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public ProductListShopGroupieMapper_Factory(
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.priceProductMapperProvider = priceProductMapperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public ProductListShopGroupieMapper get() {
    // Field injection can only run on an existing object, so construction comes first. newInstance
    // alone does not set productAddingActionManager, so a caller that uses it directly must set
    // that field itself.
    ProductListShopGroupieMapper instance = newInstance(priceProductMapperProvider.get());
    ProductListShopGroupieMapper_MembersInjector.injectProductAddingActionManager(instance, productAddingActionManagerProvider.get());
    return instance;
  }

  public static ProductListShopGroupieMapper_Factory create(
      Provider<DashboardPriceProductMapper> priceProductMapperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new ProductListShopGroupieMapper_Factory(priceProductMapperProvider, productAddingActionManagerProvider);
  }

  public static ProductListShopGroupieMapper newInstance(
      DashboardPriceProductMapper priceProductMapper) {
    return new ProductListShopGroupieMapper(priceProductMapper);
  }
}
