/*
 * Dagger factory for LoadAbandonedBasketProductsUseCase, whose only dependency is a
 * LoadProductsUseCase. create wraps a provider, get pulls a dependency from it and hands it to
 * newInstance, and newInstance calls the constructor directly.
 */
package pl.com.ralmetra.centauros.basket.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadAbandonedBasketProductsUseCase_Factory implements Factory<LoadAbandonedBasketProductsUseCase> {
  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  public LoadAbandonedBasketProductsUseCase_Factory(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public LoadAbandonedBasketProductsUseCase get() {
    // The provider is asked again on every get, so whether instances share one LoadProductsUseCase
    // depends on that provider's scope.
    return newInstance(loadProductsUseCaseProvider.get());
  }

  public static LoadAbandonedBasketProductsUseCase_Factory create(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new LoadAbandonedBasketProductsUseCase_Factory(loadProductsUseCaseProvider);
  }

  // Lets callers build the use case from an existing LoadProductsUseCase without any provider.
  public static LoadAbandonedBasketProductsUseCase newInstance(
      LoadProductsUseCase loadProductsUseCase) {
    return new LoadAbandonedBasketProductsUseCase(loadProductsUseCase);
  }
}
