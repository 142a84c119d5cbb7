/*
 * Builds InspirationContentViewModel instances for dependency injection. The constructor stores
 * five providers. Each get() call takes one value from every provider and passes them, in
 * constructor order, to newInstance, which calls the view model constructor directly. create() is
 * the static way to wire the factory from providers. newInstance lets a caller that already holds
 * the five objects skip the providers. Nothing is cached, so every get() returns a new view model.
 */
package pl.com.ralmetra.centauros.inspiration.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao;
import pl.com.ralmetra.centauros.inspiration.useCase.LoadContentInspirationUseCase;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

public final class InspirationContentViewModel_Factory implements Factory<InspirationContentViewModel> {
  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<ContentDao> contentDaoProvider;

  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  private final Provider<LoadContentInspirationUseCase> loadContentInspirationUseCaseProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public InspirationContentViewModel_Factory(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<ContentDao> contentDaoProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<LoadContentInspirationUseCase> loadContentInspirationUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.contentDaoProvider = contentDaoProvider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
    this.loadContentInspirationUseCaseProvider = loadContentInspirationUseCaseProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public InspirationContentViewModel get() {
    // Each provider is asked once per call. Whether a dependency is shared across view models
    // therefore depends on that provider's own scoping, not on this factory.
    return newInstance(productAddingActionManagerProvider.get(), contentDaoProvider.get(), loadProductsUseCaseProvider.get(), loadContentInspirationUseCaseProvider.get(), preferencesHelperProvider.get());
  }

  public static InspirationContentViewModel_Factory create(
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<ContentDao> contentDaoProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<LoadContentInspirationUseCase> loadContentInspirationUseCaseProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new InspirationContentViewModel_Factory(productAddingActionManagerProvider, contentDaoProvider, loadProductsUseCaseProvider, loadContentInspirationUseCaseProvider, preferencesHelperProvider);
  }

  public static InspirationContentViewModel newInstance(
      ProductAddingActionManager productAddingActionManager, ContentDao contentDao,
      LoadProductsUseCase loadProductsUseCase,
      LoadContentInspirationUseCase loadContentInspirationUseCase,
      PreferencesHelper preferencesHelper) {
    // The argument order must match the view model constructor's parameter order. All five types
    // here are distinct, so a swapped pair would fail to compile rather than pass silently.
    return new InspirationContentViewModel(productAddingActionManager, contentDao, loadProductsUseCase, loadContentInspirationUseCase, preferencesHelper);
  }
}
