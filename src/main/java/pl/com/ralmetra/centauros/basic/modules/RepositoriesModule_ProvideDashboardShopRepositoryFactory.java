/*
 * Builds a DashboardShopRepository by resolving six dependencies from their providers and handing
 * them to the shared RepositoriesModule.INSTANCE. The constructor and create only store providers,
 * so nothing is resolved until get runs. Get then calls each provider once, left to right, and
 * delegates to the static method. That method rejects a null module result with a
 * NullPointerException through checkNotNullFromProvides.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.ListPlusDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;
import pl.com.ralmetra.centauros.dashboard.domain.shop.DashboardShopRepository;
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi;
import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardShopCardMapper;

/**
 * Dagger factory for DashboardShopRepository, reached through the module method provideDashboardShopRepository. Every get
 * repeats the module call.
 */
public final class RepositoriesModule_ProvideDashboardShopRepositoryFactory implements dagger.internal.Factory<DashboardShopRepository> {
  /**
   * Holding providers rather than values defers resolution to get, and whether a repeated get sees
   * the same DeliveryHelper is decided by that provider's binding, not by this factory.
   */
  private final Provider<DeliveryHelper> deliveryHelperProvider;
  private final Provider<LoginHelper> loginHelperProvider;
  private final Provider<ListPlusDao> listPlusDaoProvider;
  private final Provider<ShopDaoV5> shopDaoProvider;
  private final Provider<DashboardApi> dashboardApiProvider;
  private final Provider<DashboardShopCardMapper> shopCardMapperProvider;

  /**
   * Stores the six providers in the order the module method takes its arguments; none is called
   * here, so a provider that cannot yet supply a value does not fail at construction.
   */
  public RepositoriesModule_ProvideDashboardShopRepositoryFactory(Provider<DeliveryHelper> deliveryHelperProvider, Provider<LoginHelper> loginHelperProvider, Provider<ListPlusDao> listPlusDaoProvider, Provider<ShopDaoV5> shopDaoProvider, Provider<DashboardApi> dashboardApiProvider, Provider<DashboardShopCardMapper> shopCardMapperProvider) {
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.listPlusDaoProvider = listPlusDaoProvider;
    this.shopDaoProvider = shopDaoProvider;
    this.dashboardApiProvider = dashboardApiProvider;
    this.shopCardMapperProvider = shopCardMapperProvider;
  }

  @Override
  public DashboardShopRepository get() {
    // Java evaluates arguments left to right, so deliveryHelperProvider is resolved first and
    // shopCardMapperProvider last; if any provider throws, the later ones are not called and no
    // repository is built.
    return provideDashboardShopRepository(deliveryHelperProvider.get(), loginHelperProvider.get(), listPlusDaoProvider.get(), shopDaoProvider.get(), dashboardApiProvider.get(), shopCardMapperProvider.get());
  }

  /**
   * Same as calling the constructor with the same six providers in the same order; it adds no
   * checks or caching.
   */
  public static RepositoriesModule_ProvideDashboardShopRepositoryFactory create(Provider<DeliveryHelper> deliveryHelperProvider, Provider<LoginHelper> loginHelperProvider, Provider<ListPlusDao> listPlusDaoProvider, Provider<ShopDaoV5> shopDaoProvider, Provider<DashboardApi> dashboardApiProvider, Provider<DashboardShopCardMapper> shopCardMapperProvider) {
    return new RepositoriesModule_ProvideDashboardShopRepositoryFactory(deliveryHelperProvider, loginHelperProvider, listPlusDaoProvider, shopDaoProvider, dashboardApiProvider, shopCardMapperProvider);
  }

  /**
   * Accepts already resolved instances and bypasses the providers; the module is reached through
   * its static INSTANCE, so this factory stores no module object, and a null return from the
   * module becomes a NullPointerException here instead of reaching the caller.
   */
  public static DashboardShopRepository provideDashboardShopRepository(DeliveryHelper deliveryHelper, LoginHelper loginHelper, ListPlusDao listPlusDao, ShopDaoV5 shopDao, DashboardApi dashboardApi, DashboardShopCardMapper shopCardMapper) {
    return Preconditions.checkNotNullFromProvides(RepositoriesModule.INSTANCE.provideDashboardShopRepository(deliveryHelper, loginHelper, listPlusDao, shopDao, dashboardApi, shopCardMapper));
  }
}
