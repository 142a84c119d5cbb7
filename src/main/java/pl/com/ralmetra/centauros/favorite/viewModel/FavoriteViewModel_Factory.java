/*
 * Builds FavoriteViewModel instances from six dependencies: a basket DAO, a favorite helper, a
 * product bar tutorial helper, a product-adding action manager, a favourites use case and an
 * analytics helper. Each is held as a provider from construction. Every get() call pulls one value
 * from each provider in a fixed order and passes them to newInstance, which calls the view model
 * constructor in the same order. create() is a static shortcut for the constructor, and
 * newInstance can be called directly with ready values.
 */
package pl.com.ralmetra.centauros.favorite.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.profile.useCases.FavouriteUseCase;

public final class FavoriteViewModel_Factory implements Factory<FavoriteViewModel> {
  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<FavouriteUseCase> favouriteUseCaseProvider;

  /**
   * Supplies the AnalyticsHelper that is passed as the sixth and last constructor argument.
   */
  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  public FavoriteViewModel_Factory(Provider<BasketDao> basketDaoProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.basketDaoProvider = basketDaoProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.productBarTutorialHelperProvider = productBarTutorialHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.favouriteUseCaseProvider = favouriteUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public FavoriteViewModel get() {
    // Each call creates a new view model and queries every provider again. All six parameter types
    // differ, so the compiler checks the argument order.
    return newInstance(basketDaoProvider.get(), favoriteHelperProvider.get(), productBarTutorialHelperProvider.get(), productAddingActionManagerProvider.get(), favouriteUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and newInstance take their arguments,
   * so one list of positions describes all three.
   */
  public static FavoriteViewModel_Factory create(Provider<BasketDao> basketDaoProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<FavouriteUseCase> favouriteUseCaseProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new FavoriteViewModel_Factory(basketDaoProvider, favoriteHelperProvider, productBarTutorialHelperProvider, productAddingActionManagerProvider, favouriteUseCaseProvider, firebaseAnalyticsProvider);
  }

  /**
   * No null checks are made, and whatever the caller passes, including null, reaches the
   * FavoriteViewModel constructor unchanged.
   */
  public static FavoriteViewModel newInstance(BasketDao basketDao, FavoriteHelper favoriteHelper,
      ProductBarTutorialHelper productBarTutorialHelper,
      ProductAddingActionManager productAddingActionManager, FavouriteUseCase favouriteUseCase,
      AnalyticsHelper firebaseAnalytics) {
    return new FavoriteViewModel(basketDao, favoriteHelper, productBarTutorialHelper, productAddingActionManager, favouriteUseCase, firebaseAnalytics);
  }
}
