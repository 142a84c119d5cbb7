/*
 * Builds AmoyaAllRitualsViewModel objects for Dagger from two providers, one for an AmoyaDao and
 * one for a ProductAddingActionManager. The factory holds only the providers. get draws one value
 * from each and passes them to newInstance, which calls the view model constructor. No instance is
 * kept, so each get yields a new view model.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaAllRitualsViewModel_Factory implements Factory<AmoyaAllRitualsViewModel> {
  private final Provider<AmoyaDao> amoyaDaoProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public AmoyaAllRitualsViewModel_Factory(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.amoyaDaoProvider = amoyaDaoProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public AmoyaAllRitualsViewModel get() {
    // Queries the dao provider first and the manager provider second, which matches the
    // constructor's parameter order.
    return newInstance(amoyaDaoProvider.get(), productAddingActionManagerProvider.get());
  }

  public static AmoyaAllRitualsViewModel_Factory create(Provider<AmoyaDao> amoyaDaoProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new AmoyaAllRitualsViewModel_Factory(amoyaDaoProvider, productAddingActionManagerProvider);
  }

  public static AmoyaAllRitualsViewModel newInstance(AmoyaDao amoyaDao,
      ProductAddingActionManager productAddingActionManager) {
    return new AmoyaAllRitualsViewModel(amoyaDao, productAddingActionManager);
  }
}
