/*
 * Dagger factory for LoadRecommendedProductsUseCase, which depends only on a LoadProductsUseCase.
 * create stores the provider, get resolves it on demand, and newInstance runs the constructor with
 * the resolved value.
 */
package pl.com.ralmetra.centauros.basket.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoadRecommendedProductsUseCase_Factory implements Factory<LoadRecommendedProductsUseCase> {
  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  public LoadRecommendedProductsUseCase_Factory(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public LoadRecommendedProductsUseCase get() {
    // Each get builds a new use case, and a new LoadProductsUseCase too unless the provider is
    // scoped.
    return newInstance(loadProductsUseCaseProvider.get());
  }

  public static LoadRecommendedProductsUseCase_Factory create(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new LoadRecommendedProductsUseCase_Factory(loadProductsUseCaseProvider);
  }

  // Static constructor path that can be used without a factory instance.
  public static LoadRecommendedProductsUseCase newInstance(
      LoadProductsUseCase loadProductsUseCase) {
    return new LoadRecommendedProductsUseCase(loadProductsUseCase);
  }
}
