/*
 * Creates a GetDocumentUseCase from a LoadProductsUseCase obtained from the stored provider. Each
 * get call asks the provider once and constructs a new use case with that value, while newInstance
 * lets callers skip the provider and pass the dependency directly.
 */
package pl.com.ralmetra.centauros.ixlera.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetDocumentUseCase_Factory implements Factory<GetDocumentUseCase> {
  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  public GetDocumentUseCase_Factory(Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public GetDocumentUseCase get() {
    return newInstance(loadProductsUseCaseProvider.get());
  }

  public static GetDocumentUseCase_Factory create(
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new GetDocumentUseCase_Factory(loadProductsUseCaseProvider);
  }

  public static GetDocumentUseCase newInstance(LoadProductsUseCase loadProductsUseCase) {
    return new GetDocumentUseCase(loadProductsUseCase);
  }
}
