/*
 * Builds FavoriteSwipeViewModel instances for Dagger from four providers. get() asks each provider
 * once, in constructor-parameter order, and passes the results to newInstance, which calls the
 * view model's constructor.
 */
package pl.com.ralmetra.centauros.favoriteSwipe;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class FavoriteSwipeViewModel_Factory implements Factory<FavoriteSwipeViewModel> {
  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  // Stores the providers only; no dependency is resolved until get() is called.
  public FavoriteSwipeViewModel_Factory(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  // Returns a new view model on every call, since nothing is cached here; the providers decide
  // whether the four dependencies are shared between calls.
  @Override
  public FavoriteSwipeViewModel get() {
    return newInstance(productListRepositoryProvider.get(), favoriteHelperProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get());
  }

  // Static wrapper around the constructor, taking the providers in the same order.
  public static FavoriteSwipeViewModel_Factory create(
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<FavoriteHelper> favoriteHelperProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FavoriteSwipeViewModel_Factory(productListRepositoryProvider, favoriteHelperProvider, loginHelperProvider, analyticsHelperProvider);
  }

  // Takes ready values instead of providers, so a caller that already holds the dependencies can
  // skip the providers; the argument order must match the view model's constructor.
  public static FavoriteSwipeViewModel newInstance(ProductListRepository productListRepository,
      FavoriteHelper favoriteHelper, LoginHelper loginHelper, AnalyticsHelper analyticsHelper) {
    return new FavoriteSwipeViewModel(productListRepository, favoriteHelper, loginHelper, analyticsHelper);
  }
}
