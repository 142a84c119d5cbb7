/*
 * Creates FilterViewModelV2 objects for Dagger, with the LoadProductsUseCase drawn from the stored
 * provider. get() covers injection through a provider, and newInstance covers callers that already
 * hold the use case.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase;

public final class FilterViewModelV2_Factory implements Factory<FilterViewModelV2> {
  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  public FilterViewModelV2_Factory(Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public FilterViewModelV2 get() {
    // Each call fetches a use case and builds a separate view model, and this factory keeps no
    // reference to either.
    return newInstance(loadProductsUseCaseProvider.get());
  }

  public static FilterViewModelV2_Factory create(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new FilterViewModelV2_Factory(loadProductsUseCaseProvider);
  }

  /**
   * Static constructor wrapper that callers can use without a factory instance.
   */
  public static FilterViewModelV2 newInstance(LoadProductsUseCase loadProductsUseCase) {
    return new FilterViewModelV2(loadProductsUseCase);
  }
}
