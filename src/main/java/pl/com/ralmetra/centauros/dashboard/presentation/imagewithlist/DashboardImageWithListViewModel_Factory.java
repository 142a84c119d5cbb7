/*
 * Creates DashboardImageWithListViewModel instances. On every call, get() pulls a
 * ProductListRepository, a ProductAddingActionManager and a DashboardProductStockUseCase from the
 * stored providers and passes them to newInstance, which runs the constructor. create() wraps the
 * three providers. newInstance builds a view model from dependencies the caller already has.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class DashboardImageWithListViewModel_Factory implements Factory<DashboardImageWithListViewModel> {
  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider;

  /**
   * Keeps the providers rather than their values, so nothing is resolved until get() runs.
   */
  public DashboardImageWithListViewModel_Factory(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider) {
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.dashboardProductStockUseCaseProvider = dashboardProductStockUseCaseProvider;
  }

  @Override
  public DashboardImageWithListViewModel get() {
    // Arguments are evaluated left to right: repository, then action manager, then stock use case.
    // A failing provider ends the call with no view model built, and any dependencies resolved
    // before it are left unused.
    return newInstance(productListRepositoryProvider.get(), productAddingActionManagerProvider.get(), dashboardProductStockUseCaseProvider.get());
  }

  /**
   * Static entry point that must pass the three providers in the constructor's order.
   */
  public static DashboardImageWithListViewModel_Factory create(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider) {
    return new DashboardImageWithListViewModel_Factory(productListRepositoryProvider, productAddingActionManagerProvider, dashboardProductStockUseCaseProvider);
  }

  /**
   * Direct construction with no provider involved; the argument order must match the view model
   * constructor.
   */
  public static DashboardImageWithListViewModel newInstance(
      ProductListRepository productListRepository,
      ProductAddingActionManager productAddingActionManager,
      DashboardProductStockUseCase dashboardProductStockUseCase) {
    return new DashboardImageWithListViewModel(productListRepository, productAddingActionManager, dashboardProductStockUseCase);
  }
}
