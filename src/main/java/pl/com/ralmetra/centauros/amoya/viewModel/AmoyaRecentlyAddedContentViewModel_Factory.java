/*
 * Builds AmoyaRecentlyAddedContentViewModel for Dagger from two stored providers. get() takes an
 * AmoyaDao and a GetIxleraTokenUseCase from them and passes both, in that order, through
 * newInstance to the constructor.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;
import pl.com.ralmetra.centauros.ixlera.useCase.GetIxleraTokenUseCase;

public final class AmoyaRecentlyAddedContentViewModel_Factory implements Factory<AmoyaRecentlyAddedContentViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  /**
   * This provider supplies the GetIxleraTokenUseCase that becomes the constructor's second
   * argument.
   */
  private final Provider<GetIxleraTokenUseCase> getIxleraTokenUseCaseProvider;

  public AmoyaRecentlyAddedContentViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<GetIxleraTokenUseCase> getIxleraTokenUseCaseProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
    this.getIxleraTokenUseCaseProvider = getIxleraTokenUseCaseProvider;
  }

  @Override
  public AmoyaRecentlyAddedContentViewModel get() {
    // The DAO provider is queried before the use-case provider, and both are queried on every
    // call. Nothing is cached, so each call builds a fresh ViewModel with whatever instances the
    // providers return.
    return newInstance(amoyaDaoProvider.get(), getIxleraTokenUseCaseProvider.get());
  }

  public static AmoyaRecentlyAddedContentViewModel_Factory create(
      Provider<AmoyaDao> amoyaDaoProvider,
      Provider<GetIxleraTokenUseCase> getIxleraTokenUseCaseProvider) {
    return new AmoyaRecentlyAddedContentViewModel_Factory(amoyaDaoProvider, getIxleraTokenUseCaseProvider);
  }

  /**
   * Static entry point that builds the ViewModel directly from ready instances without going
   * through the providers.
   */
  public static AmoyaRecentlyAddedContentViewModel newInstance(AmoyaDao amoyaDao,
      GetIxleraTokenUseCase getIxleraTokenUseCase) {
    return new AmoyaRecentlyAddedContentViewModel(amoyaDao, getIxleraTokenUseCase);
  }
}
