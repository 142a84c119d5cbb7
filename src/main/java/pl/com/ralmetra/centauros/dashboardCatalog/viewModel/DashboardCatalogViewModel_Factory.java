/*
 * Creates DashboardCatalogViewModel objects for Dagger purely by constructor injection. The
 * constructor keeps one provider per dependency, and get() resolves every provider and forwards
 * the values to newInstance. The static create and newInstance methods expose those same two steps
 * without needing an instance of this class. Unlike the shop mapper factory, nothing is set on the
 * view model after construction.
 */
package pl.com.ralmetra.centauros.dashboardCatalog.viewModel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DashboardCatalogViewModel_Factory implements Factory<DashboardCatalogViewModel> {
  // Supplies the Android Context. Which context is bound is decided by the component that builds
  // this factory, not here.
  private final Provider<Context> contextProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  public DashboardCatalogViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<BannerDao> bannerDaoProvider, Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.contextProvider = contextProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.bannerDaoProvider = bannerDaoProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public DashboardCatalogViewModel get() {
    // Arguments are evaluated left to right in constructor order, so each of the seven providers
    // is queried once per call. A new view model is built every time, and this method keeps
    // nothing between calls.
    return newInstance(contextProvider.get(), productDaoV5Provider.get(), deliveryHelperProvider.get(), bannerDaoProvider.get(), favoriteHelperProvider.get(), productListRepositoryProvider.get(), productAddingActionManagerProvider.get());
  }

  public static DashboardCatalogViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<BannerDao> bannerDaoProvider, Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new DashboardCatalogViewModel_Factory(contextProvider, productDaoV5Provider, deliveryHelperProvider, bannerDaoProvider, favoriteHelperProvider, productListRepositoryProvider, productAddingActionManagerProvider);
  }

  // Parameter order mirrors DashboardCatalogViewModel's constructor. Because all seven parameter
  // types differ, putting them in the wrong order fails to compile rather than passing wrong
  // values.
  public static DashboardCatalogViewModel newInstance(Context context,
      ProductDaoV5 productDaoV5, DeliveryHelper deliveryHelper, BannerDao bannerDao,
      FavoriteHelper favoriteHelper, ProductListRepository productListRepository,
      ProductAddingActionManager productAddingActionManager) {
    return new DashboardCatalogViewModel(context, productDaoV5, deliveryHelper, bannerDao, favoriteHelper, productListRepository, productAddingActionManager);
  }
}
