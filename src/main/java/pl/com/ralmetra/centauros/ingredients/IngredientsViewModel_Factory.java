/*
 * Builds IngredientsViewModel instances from six providers, one for each constructor argument.
 * create and the constructor only store the providers. get asks every provider for a value at call
 * time and passes the values to newInstance, which calls the view model constructor. Two
 * dependencies share the simple name LoadProductsUseCase, so the filterV6 one is written fully
 * qualified throughout.
 */
package pl.com.ralmetra.centauros.ingredients;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IngredientsViewModel_Factory implements Factory<IngredientsViewModel> {
  // Each provider field is set once in the constructor, and none is read until get runs.
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  // This is the imported LoadProductsUseCase from the ixlera package; the filterV6 class with the
  // same simple name is held in the next field.
  private final Provider<LoadProductsUseCase> loadProductsFromIxleraUseCaseProvider;

  private final Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public IngredientsViewModel_Factory(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoadProductsUseCase> loadProductsFromIxleraUseCaseProvider,
      Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loadProductsFromIxleraUseCaseProvider = loadProductsFromIxleraUseCaseProvider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public IngredientsViewModel get() {
    // Each call fetches values anew, so whether two view models share a dependency depends only on
    // how each provider scopes its result.
    return newInstance(productDaoV5Provider.get(), favoriteHelperProvider.get(), deliveryHelperProvider.get(), loadProductsFromIxleraUseCaseProvider.get(), loadProductsUseCaseProvider.get(), productAddingActionManagerProvider.get());
  }

  // Same as calling the constructor; the argument order matches it field for field.
  public static IngredientsViewModel_Factory create(
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoadProductsUseCase> loadProductsFromIxleraUseCaseProvider,
      Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new IngredientsViewModel_Factory(productDaoV5Provider, favoriteHelperProvider, deliveryHelperProvider, loadProductsFromIxleraUseCaseProvider, loadProductsUseCaseProvider, productAddingActionManagerProvider);
  }

  // Passes the arguments on in the same order. The two use-case parameters have different types,
  // so swapping them would not compile.
  public static IngredientsViewModel newInstance(ProductDaoV5 productDaoV5,
      FavoriteHelper favoriteHelper, DeliveryHelper deliveryHelper,
      LoadProductsUseCase loadProductsFromIxleraUseCase,
      pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase loadProductsUseCase,
      ProductAddingActionManager productAddingActionManager) {
    return new IngredientsViewModel(productDaoV5, favoriteHelper, deliveryHelper, loadProductsFromIxleraUseCase, loadProductsUseCase, productAddingActionManager);
  }
}
