/*
 * Builds AmoyaCategoryActivityViewModel objects for Dagger from four providers: AmoyaDao,
 * ProductAddingActionManager, DeliveryHelper and LoadProductsUseCase. The constructor and create
 * only store the providers. Each get draws one value from every provider and passes all four to
 * newInstance, which calls the view model constructor. The factory keeps no view model, so every
 * get produces a new one.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaCategoryActivityViewModel_Factory implements Factory<AmoyaCategoryActivityViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  public AmoyaCategoryActivityViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
  }

  @Override
  public AmoyaCategoryActivityViewModel get() {
    // Draws the values in the order dao, manager, delivery helper, use case, which matches the
    // constructor's parameter order. Reordering the fields or the parameters would pass values to
    // the wrong parameters only if their types also matched.
    return newInstance(amoyaDaoProvider.get(), productAddingActionManagerProvider.get(), deliveryHelperProvider.get(), loadProductsUseCaseProvider.get());
  }

  public static AmoyaCategoryActivityViewModel_Factory create(
      Provider<AmoyaDao> amoyaDaoProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider) {
    return new AmoyaCategoryActivityViewModel_Factory(amoyaDaoProvider, productAddingActionManagerProvider, deliveryHelperProvider, loadProductsUseCaseProvider);
  }

  // Lets callers that already hold the four dependencies build the view model without going
  // through the providers.
  public static AmoyaCategoryActivityViewModel newInstance(AmoyaDao amoyaDao,
      ProductAddingActionManager productAddingActionManager, DeliveryHelper deliveryHelper,
      LoadProductsUseCase loadProductsUseCase) {
    return new AmoyaCategoryActivityViewModel(amoyaDao, productAddingActionManager, deliveryHelper, loadProductsUseCase);
  }
}
