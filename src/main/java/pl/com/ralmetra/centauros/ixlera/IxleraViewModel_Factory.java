/*
 * Builds an IxleraViewModel each time get is called, by pulling one value from each of three
 * providers and passing them to the view model constructor through newInstance. The providers are
 * fixed at construction and kept for the factory's lifetime, and create gives the same result as
 * the public constructor. Whether two get calls share a DAO or use case depends on the providers'
 * bindings, not on this class.
 */
package pl.com.ralmetra.centauros.ixlera;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ixlera.dao.IxleraDao;
import pl.com.ralmetra.centauros.ixlera.useCase.GetDocumentUseCase;
import pl.com.ralmetra.centauros.ixlera.useCase.GetPromotionByNameUseCase;

/**
 * Builds a IxleraViewModel from three providers. The constructor takes the DAO, then the
 * document use case, then the promotion-by-name use case.
 */
public final class IxleraViewModel_Factory implements Factory<IxleraViewModel> {
  private final Provider<IxleraDao> ixleraDaoProvider;

  private final Provider<GetDocumentUseCase> getDocumentUseCaseProvider;

  private final Provider<GetPromotionByNameUseCase> getPromotionsUseCaseProvider;

  public IxleraViewModel_Factory(Provider<IxleraDao> ixleraDaoProvider,
      Provider<GetDocumentUseCase> getDocumentUseCaseProvider,
      Provider<GetPromotionByNameUseCase> getPromotionsUseCaseProvider) {
    this.ixleraDaoProvider = ixleraDaoProvider;
    this.getDocumentUseCaseProvider = getDocumentUseCaseProvider;
    this.getPromotionsUseCaseProvider = getPromotionsUseCaseProvider;
  }

  @Override
  public IxleraViewModel get() {
    // The providers are asked in constructor order, because Java evaluates arguments left to
    // right: the DAO first, then the document use case, then the GetPromotionByNameUseCase
    // provider.
    return newInstance(ixleraDaoProvider.get(), getDocumentUseCaseProvider.get(), getPromotionsUseCaseProvider.get());
  }

  public static IxleraViewModel_Factory create(Provider<IxleraDao> ixleraDaoProvider,
      Provider<GetDocumentUseCase> getDocumentUseCaseProvider,
      Provider<GetPromotionByNameUseCase> getPromotionsUseCaseProvider) {
    return new IxleraViewModel_Factory(ixleraDaoProvider, getDocumentUseCaseProvider, getPromotionsUseCaseProvider);
  }

  public static IxleraViewModel newInstance(IxleraDao ixleraDao,
      GetDocumentUseCase getDocumentUseCase, GetPromotionByNameUseCase getPromotionsUseCase) {
    return new IxleraViewModel(ixleraDao, getDocumentUseCase, getPromotionsUseCase);
  }
}
