/*
 * Creates a ProductListRepository from a DashboardApi, a DashboardProductListMapper and a
 * DeliveryHelper. The three providers are stored at construction, and each is called once per get
 * in the module method's parameter order. The static method then passes the values to
 * RepositoriesModule.INSTANCE and null-checks the result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductListMapper;

/**
 * Dagger factory for ProductListRepository, reached through the module method provideProductListRepository. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideProductListRepositoryFactory implements dagger.internal.Factory<ProductListRepository> {
  /**
   * The three fields mirror the module method's parameters one to one, and get reads them in this
   * same order.
   */
  private final Provider<DashboardApi> dashboardApiProvider;
  private final Provider<DashboardProductListMapper> dashboardProductListMapperProvider;
  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public RepositoriesModule_ProvideProductListRepositoryFactory(Provider<DashboardApi> dashboardApiProvider, Provider<DashboardProductListMapper> dashboardProductListMapperProvider, Provider<DeliveryHelper> deliveryHelperProvider) {
    this.dashboardApiProvider = dashboardApiProvider;
    this.dashboardProductListMapperProvider = dashboardProductListMapperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public ProductListRepository get() {
    // Resolves all three providers on each call; whether the same instances come back is decided
    // by their own bindings, not by this factory, which caches nothing.
    return provideProductListRepository(dashboardApiProvider.get(), dashboardProductListMapperProvider.get(), deliveryHelperProvider.get());
  }

  public static RepositoriesModule_ProvideProductListRepositoryFactory create(Provider<DashboardApi> dashboardApiProvider, Provider<DashboardProductListMapper> dashboardProductListMapperProvider, Provider<DeliveryHelper> deliveryHelperProvider) {
    return new RepositoriesModule_ProvideProductListRepositoryFactory(dashboardApiProvider, dashboardProductListMapperProvider, deliveryHelperProvider);
  }

  /**
   * Can be used directly with resolved arguments; it throws a NullPointerException if the module
   * returns null for the repository.
   */
  public static ProductListRepository provideProductListRepository(DashboardApi dashboardApi, DashboardProductListMapper dashboardProductListMapper, DeliveryHelper deliveryHelper) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideProductListRepository(dashboardApi, dashboardProductListMapper, deliveryHelper));
  }
}
