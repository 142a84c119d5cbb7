/*
 * Assembles a ShopsInteractor from three use cases: one loads shops, one loads recently selected
 * shops and one saves a recently selected shop. The factory stores one Provider per use case.
 * get() resolves all three and passes them to newInstance in a fixed order that matches the
 * ShopsInteractor constructor.
 */
package pl.com.ralmetra.centauros.delivery.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopsInteractor_Factory implements Factory<ShopsInteractor> {
  private final Provider<LoadShopsUseCase> loadShopsUseCaseProvider;

  private final Provider<LoadRecentlySelectedShopsUseCase> loadRecentlySelectedShopsUseCaseProvider;

  private final Provider<SaveRecentlySelectedShopUseCase> saveRecentlySelectedShopUseCaseProvider;

  public ShopsInteractor_Factory(Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<LoadRecentlySelectedShopsUseCase> loadRecentlySelectedShopsUseCaseProvider,
      Provider<SaveRecentlySelectedShopUseCase> saveRecentlySelectedShopUseCaseProvider) {
    this.loadShopsUseCaseProvider = loadShopsUseCaseProvider;
    this.loadRecentlySelectedShopsUseCaseProvider = loadRecentlySelectedShopsUseCaseProvider;
    this.saveRecentlySelectedShopUseCaseProvider = saveRecentlySelectedShopUseCaseProvider;
  }

  @Override
  public ShopsInteractor get() {
    // Java evaluates the three provider calls left to right, so the load-shops use case is
    // obtained before the two recently-selected ones.
    return newInstance(loadShopsUseCaseProvider.get(), loadRecentlySelectedShopsUseCaseProvider.get(), saveRecentlySelectedShopUseCaseProvider.get());
  }

  public static ShopsInteractor_Factory create(Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<LoadRecentlySelectedShopsUseCase> loadRecentlySelectedShopsUseCaseProvider,
      Provider<SaveRecentlySelectedShopUseCase> saveRecentlySelectedShopUseCaseProvider) {
    return new ShopsInteractor_Factory(loadShopsUseCaseProvider, loadRecentlySelectedShopsUseCaseProvider, saveRecentlySelectedShopUseCaseProvider);
  }

  /**
   * The three parameters have distinct types, so swapping two arguments would not compile, but
   * this order must still match the constructor of ShopsInteractor.
   */
  public static ShopsInteractor newInstance(LoadShopsUseCase loadShopsUseCase,
      LoadRecentlySelectedShopsUseCase loadRecentlySelectedShopsUseCase,
      SaveRecentlySelectedShopUseCase saveRecentlySelectedShopUseCase) {
    return new ShopsInteractor(loadShopsUseCase, loadRecentlySelectedShopsUseCase, saveRecentlySelectedShopUseCase);
  }
}
