package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardProductListMapper;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RepositoriesModule_ProvideProductListRepositoryFactory implements Factory<ProductListRepository> {
  private final Provider<DashboardApi> dashboardApiProvider;

  private final Provider<DashboardProductListMapper> dashboardProductListMapperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private RepositoriesModule_ProvideProductListRepositoryFactory(
      Provider<DashboardApi> dashboardApiProvider,
      Provider<DashboardProductListMapper> dashboardProductListMapperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.dashboardApiProvider = dashboardApiProvider;
    this.dashboardProductListMapperProvider = dashboardProductListMapperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  @Override
  public ProductListRepository get() {
    return provideProductListRepository(dashboardApiProvider.get(), dashboardProductListMapperProvider.get(), deliveryHelperProvider.get());
  }

  public static RepositoriesModule_ProvideProductListRepositoryFactory create(
      Provider<DashboardApi> dashboardApiProvider,
      Provider<DashboardProductListMapper> dashboardProductListMapperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new RepositoriesModule_ProvideProductListRepositoryFactory(dashboardApiProvider, dashboardProductListMapperProvider, deliveryHelperProvider);
  }

  public static ProductListRepository provideProductListRepository(DashboardApi dashboardApi,
      DashboardProductListMapper dashboardProductListMapper, DeliveryHelper deliveryHelper) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideProductListRepository(dashboardApi, dashboardProductListMapper, deliveryHelper));
  }
}
