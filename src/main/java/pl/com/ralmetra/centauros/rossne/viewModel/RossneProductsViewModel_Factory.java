/*
 * Produces RossneProductsViewModel objects from two providers, one for RossneServiceDaoV5 and one
 * for ProductAddingActionManager. get reads both providers on each call and forwards the values to
 * newInstance, which runs the view model constructor. create is the static route to the factory,
 * and newInstance can build a view model from dependencies the caller already holds.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class RossneProductsViewModel_Factory implements Factory<RossneProductsViewModel> {
  private final Provider<RossneServiceDaoV5> rossneServiceDaoV5Provider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public RossneProductsViewModel_Factory(Provider<RossneServiceDaoV5> rossneServiceDaoV5Provider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.rossneServiceDaoV5Provider = rossneServiceDaoV5Provider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public RossneProductsViewModel get() {
    // The service DAO is obtained before the action manager, matching the constructor's parameter
    // order. A value is requested from each provider on every call, and no view model is cached.
    return newInstance(rossneServiceDaoV5Provider.get(), productAddingActionManagerProvider.get());
  }

  public static RossneProductsViewModel_Factory create(
      Provider<RossneServiceDaoV5> rossneServiceDaoV5Provider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new RossneProductsViewModel_Factory(rossneServiceDaoV5Provider, productAddingActionManagerProvider);
  }

  public static RossneProductsViewModel newInstance(RossneServiceDaoV5 rossneServiceDaoV5,
      ProductAddingActionManager productAddingActionManager) {
    return new RossneProductsViewModel(rossneServiceDaoV5, productAddingActionManager);
  }
}
