/*
 * Builds DashboardProductListViewModel objects from three providers. create stores them, and get
 * asks each one for a value at call time and passes the values to newInstance. newInstance calls
 * the constructor with the repository, the adding-action manager and the stock use case, in that
 * order.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.domain.productlist.DashboardProductStockUseCase;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class DashboardProductListViewModel_Factory implements Factory<DashboardProductListViewModel> {
  /**
   * Providers are kept instead of values, so each get call fetches its dependencies anew; whether
   * view models share an object depends on each binding's scope.
   */
  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider;

  public DashboardProductListViewModel_Factory(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider) {
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.dashboardProductStockUseCaseProvider = dashboardProductStockUseCaseProvider;
  }

  @Override
  public DashboardProductListViewModel get() {
    // Providers are called in constructor order, so if the repository provider throws, the other
    // two are never asked.
    return newInstance(productListRepositoryProvider.get(), productAddingActionManagerProvider.get(), dashboardProductStockUseCaseProvider.get());
  }

  public static DashboardProductListViewModel_Factory create(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DashboardProductStockUseCase> dashboardProductStockUseCaseProvider) {
    return new DashboardProductListViewModel_Factory(productListRepositoryProvider, productAddingActionManagerProvider, dashboardProductStockUseCaseProvider);
  }

  /**
   * Direct construction path that takes ready instances; get routes through it, and it passes the
   * arguments on without null checks.
   */
  public static DashboardProductListViewModel newInstance(
      ProductListRepository productListRepository,
      ProductAddingActionManager productAddingActionManager,
      DashboardProductStockUseCase dashboardProductStockUseCase) {
    return new DashboardProductListViewModel(productListRepository, productAddingActionManager, dashboardProductStockUseCase);
  }
}
