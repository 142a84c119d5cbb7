/*
 * Creates LoadShoppingMissionProductsUseCase objects for Dagger from a provider of the
 * version-five product DAO and a provider of the general LoadProductsUseCase. The factory only
 * keeps the providers. get pulls one value from each and hands them, DAO first, to newInstance,
 * which calls the use case constructor. create is the static way to obtain a factory over given
 * providers.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

public final class LoadShoppingMissionProductsUseCase_Factory implements Factory<LoadShoppingMissionProductsUseCase> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<LoadProductsUseCase> productUseCaseProvider;

  public LoadShoppingMissionProductsUseCase_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<LoadProductsUseCase> productUseCaseProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.productUseCaseProvider = productUseCaseProvider;
  }

  @Override
  public LoadShoppingMissionProductsUseCase get() {
    // Dependencies are fetched lazily here rather than in the constructor. Building the factory
    // therefore does not force the product DAO or LoadProductsUseCase into existence.
    return newInstance(productDaoV5Provider.get(), productUseCaseProvider.get());
  }

  public static LoadShoppingMissionProductsUseCase_Factory create(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<LoadProductsUseCase> productUseCaseProvider) {
    return new LoadShoppingMissionProductsUseCase_Factory(productDaoV5Provider, productUseCaseProvider);
  }

  public static LoadShoppingMissionProductsUseCase newInstance(ProductDaoV5 productDaoV5,
      LoadProductsUseCase productUseCase) {
    return new LoadShoppingMissionProductsUseCase(productDaoV5, productUseCase);
  }
}
