/*
 * Builds CsrViewModel objects for Dagger from a stored CharityUseCase provider. Each get() asks
 * the provider for a use case and passes it to newInstance(), which calls the constructor
 * directly, so every call yields a new view model.
 */
package pl.com.ralmetra.centauros.csr;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.csr.useCase.CharityUseCase;

public final class CsrViewModel_Factory implements Factory<CsrViewModel> {
  private final Provider<CharityUseCase> charityUseCaseProvider;

  public CsrViewModel_Factory(Provider<CharityUseCase> charityUseCaseProvider) {
    this.charityUseCaseProvider = charityUseCaseProvider;
  }

  @Override
  public CsrViewModel get() {
    return newInstance(charityUseCaseProvider.get());
  }

  public static CsrViewModel_Factory create(Provider<CharityUseCase> charityUseCaseProvider) {
    return new CsrViewModel_Factory(charityUseCaseProvider);
  }

  public static CsrViewModel newInstance(CharityUseCase charityUseCase) {
    return new CsrViewModel(charityUseCase);
  }
}
