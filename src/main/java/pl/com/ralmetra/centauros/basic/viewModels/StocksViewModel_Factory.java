/*
 * Builds StocksViewModel instances for Hilt injection from eight dependency providers. The static
 * create stores the providers in a new factory. Each get() then asks every provider for a value
 * and passes the values, in constructor order, to newInstance, which calls the StocksViewModel
 * constructor directly. newInstance can also be called with ready objects, which skips the
 * providers entirely.
 */
package pl.com.ralmetra.centauros.basic.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.databaseDao.BasketDaoDatabase;
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.ECommerceHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StocksViewModel_Factory implements Factory<StocksViewModel> {
  // Providers are held instead of values, so dependencies are fetched when get() runs. Whether
  // that returns a fresh object or a shared one depends on each provider's scope.
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ECommerceHelper> eCommerceHelperProvider;

  // This provider is typed BasketRepository although it is named basketHelper. It fills the third
  // StocksViewModel constructor argument.
  private final Provider<BasketRepository> basketHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<BasketDaoDatabase> basketDaoDatabaseDbProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  public StocksViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ECommerceHelper> eCommerceHelperProvider,
      Provider<BasketRepository> basketHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<BasketDaoDatabase> basketDaoDatabaseDbProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.eCommerceHelperProvider = eCommerceHelperProvider;
    this.basketHelperProvider = basketHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.basketDaoDatabaseDbProvider = basketDaoDatabaseDbProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
  }

  // Resolves all eight providers in declaration order on every call, so each call returns a new
  // StocksViewModel and nothing is cached here.
  @Override
  public StocksViewModel get() {
    return newInstance(analyticsHelperProvider.get(), eCommerceHelperProvider.get(), basketHelperProvider.get(), loginHelperProvider.get(), favoriteHelperProvider.get(), basketDaoDatabaseDbProvider.get(), productAddingActionManagerProvider.get(), deliveryHelperProvider.get());
  }

  // Only wraps the given providers. Nothing is resolved until get() is called.
  public static StocksViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ECommerceHelper> eCommerceHelperProvider,
      Provider<BasketRepository> basketHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<BasketDaoDatabase> basketDaoDatabaseDbProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<DeliveryHelper> deliveryHelperProvider) {
    return new StocksViewModel_Factory(analyticsHelperProvider, eCommerceHelperProvider, basketHelperProvider, loginHelperProvider, favoriteHelperProvider, basketDaoDatabaseDbProvider, productAddingActionManagerProvider, deliveryHelperProvider);
  }

  // Argument order must match the StocksViewModel constructor exactly: analytics, e-commerce,
  // basket repository, login, favorites, basket DAO database, product adding manager, delivery.
  // Every parameter has a distinct type, so a swapped pair fails to compile.
  public static StocksViewModel newInstance(AnalyticsHelper analyticsHelper,
      ECommerceHelper eCommerceHelper, BasketRepository basketHelper, LoginHelper loginHelper,
      FavoriteHelper favoriteHelper, BasketDaoDatabase basketDaoDatabaseDb,
      ProductAddingActionManager productAddingActionManager, DeliveryHelper deliveryHelper) {
    return new StocksViewModel(analyticsHelper, eCommerceHelper, basketHelper, loginHelper, favoriteHelper, basketDaoDatabaseDb, productAddingActionManager, deliveryHelper);
  }
}
