/*
 * Creates LoadProductsUseCase objects for Dagger, with a ProductDaoV5 taken from the stored
 * provider on each request.
 */
package pl.com.ralmetra.centauros.filterV6.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class LoadProductsUseCase_Factory implements Factory<LoadProductsUseCase> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  public LoadProductsUseCase_Factory(Provider<ProductDaoV5> productDaoV5Provider) {
    this.productDaoV5Provider = productDaoV5Provider;
  }

  @Override
  public LoadProductsUseCase get() {
    // No caching happens here: every get() fetches a DAO and builds a new use case.
    return newInstance(productDaoV5Provider.get());
  }

  public static LoadProductsUseCase_Factory create(Provider<ProductDaoV5> productDaoV5Provider) {
    return new LoadProductsUseCase_Factory(productDaoV5Provider);
  }

  /**
   * Lets callers that already hold a ProductDaoV5 build the use case without going through a
   * provider.
   */
  public static LoadProductsUseCase newInstance(ProductDaoV5 productDaoV5) {
    return new LoadProductsUseCase(productDaoV5);
  }
}
