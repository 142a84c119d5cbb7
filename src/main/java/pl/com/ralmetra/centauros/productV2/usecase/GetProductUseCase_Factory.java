/*
 * Builds GetProductUseCase instances from a ProductDaoV5 provider and a DeliveryHelper provider,
 * asking each for a value on every get().
 */
package pl.com.ralmetra.centauros.productV2.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class GetProductUseCase_Factory implements Factory<GetProductUseCase> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public GetProductUseCase_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public GetProductUseCase get() {
    // Each call yields a new GetProductUseCase. Whether the dependencies it receives are new or
    // shared depends on the providers.
    return newInstance(productDaoV5Provider.get(), deliveryHelperProvider.get());
  }

  public static GetProductUseCase_Factory create(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new GetProductUseCase_Factory(productDaoV5Provider, deliveryHelperProvider);
  }

  /**
   * Constructs the use case directly from ready values, so callers that already hold both
   * dependencies can skip the providers.
   */
  public static GetProductUseCase newInstance(ProductDaoV5 productDaoV5,
      DeliveryHelper deliveryHelper) {
    return new GetProductUseCase(productDaoV5, deliveryHelper);
  }
}
