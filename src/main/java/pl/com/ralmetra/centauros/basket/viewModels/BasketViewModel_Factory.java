/*
 * Dagger factory that assembles BasketViewModel from thirteen dependencies: analytics, favourites,
 * product-adding actions, the basket API, delivery and login helpers, the tutorial helper, two
 * product-loading use cases, the basket repository, banners, shopping and delivery use cases. The
 * constructor and create only store providers, so nothing is built until get runs. get resolves
 * every provider and passes the results to newInstance, which calls the view model's constructor.
 * The provider fields, the get call and newInstance all list the dependencies in the same order,
 * so adding or moving a dependency means changing all four places together.
 */
package pl.com.ralmetra.centauros.basket.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.banners.BannerUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.model.ProductBarTutorialHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao;
import pl.com.ralmetra.centauros.basket.usecase.LoadAbandonedBasketProductsUseCase;
import pl.com.ralmetra.centauros.basket.usecase.LoadRecommendedProductsUseCase;
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase;
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BasketViewModel_Factory implements Factory<BasketViewModel> {
  // Each field holds a provider, not a value, so a dependency is built only when get asks for it.
  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider;

  private final Provider<LoadRecommendedProductsUseCase> loadRecommendedProductsUseCaseProvider;

  private final Provider<LoadAbandonedBasketProductsUseCase> loadAbandonedBasketProductsUseCaseProvider;

  // Holds the BasketRepository, which is passed as the tenth argument, named basketHelper.
  private final Provider<BasketRepository> basketHelperProvider;

  private final Provider<BannerUseCase> bannerUseCaseProvider;

  private final Provider<ShoppingUseCase> shoppingUseCaseProvider;

  private final Provider<DeliveryUseCase> deliveryUseCaseProvider;

  // Takes the providers in the same order as the fields and calls none of them; any provider left
  // null shows up only later, when get dereferences it.
  public BasketViewModel_Factory(Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<BasketDao> basketDaoProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider,
      Provider<LoadRecommendedProductsUseCase> loadRecommendedProductsUseCaseProvider,
      Provider<LoadAbandonedBasketProductsUseCase> loadAbandonedBasketProductsUseCaseProvider,
      Provider<BasketRepository> basketHelperProvider, Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<ShoppingUseCase> shoppingUseCaseProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider) {
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.basketDaoProvider = basketDaoProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.productBarTutorialHelperProvider = productBarTutorialHelperProvider;
    this.loadRecommendedProductsUseCaseProvider = loadRecommendedProductsUseCaseProvider;
    this.loadAbandonedBasketProductsUseCaseProvider = loadAbandonedBasketProductsUseCaseProvider;
    this.basketHelperProvider = basketHelperProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.shoppingUseCaseProvider = shoppingUseCaseProvider;
    this.deliveryUseCaseProvider = deliveryUseCaseProvider;
  }

  @Override
  public BasketViewModel get() {
    // Calls all thirteen providers left to right on each invocation and returns a new
    // BasketViewModel; if one provider throws, the view model is not built and later providers are
    // not called. Whether two view models share a dependency depends on that provider's scope.
    return newInstance(analyticsHelperProvider.get(), favoriteHelperProvider.get(), productAddingActionManagerProvider.get(), basketDaoProvider.get(), deliveryHelperProvider.get(), loginHelperProvider.get(), productBarTutorialHelperProvider.get(), loadRecommendedProductsUseCaseProvider.get(), loadAbandonedBasketProductsUseCaseProvider.get(), basketHelperProvider.get(), bannerUseCaseProvider.get(), shoppingUseCaseProvider.get(), deliveryUseCaseProvider.get());
  }

  // Static route to the constructor with the same parameter order, so a caller can obtain the
  // factory without using new.
  public static BasketViewModel_Factory create(
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<BasketDao> basketDaoProvider, Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<ProductBarTutorialHelper> productBarTutorialHelperProvider,
      Provider<LoadRecommendedProductsUseCase> loadRecommendedProductsUseCaseProvider,
      Provider<LoadAbandonedBasketProductsUseCase> loadAbandonedBasketProductsUseCaseProvider,
      Provider<BasketRepository> basketHelperProvider, Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<ShoppingUseCase> shoppingUseCaseProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider) {
    return new BasketViewModel_Factory(analyticsHelperProvider, favoriteHelperProvider, productAddingActionManagerProvider, basketDaoProvider, deliveryHelperProvider, loginHelperProvider, productBarTutorialHelperProvider, loadRecommendedProductsUseCaseProvider, loadAbandonedBasketProductsUseCaseProvider, basketHelperProvider, bannerUseCaseProvider, shoppingUseCaseProvider, deliveryUseCaseProvider);
  }

  // Builds the view model from instances already resolved, with no providers involved, passing
  // them in the same order get uses.
  public static BasketViewModel newInstance(AnalyticsHelper analyticsHelper,
      FavoriteHelper favoriteHelper, ProductAddingActionManager productAddingActionManager,
      BasketDao basketDao, DeliveryHelper deliveryHelper, LoginHelper loginHelper,
      ProductBarTutorialHelper productBarTutorialHelper,
      LoadRecommendedProductsUseCase loadRecommendedProductsUseCase,
      LoadAbandonedBasketProductsUseCase loadAbandonedBasketProductsUseCase,
      BasketRepository basketHelper, BannerUseCase bannerUseCase, ShoppingUseCase shoppingUseCase,
      DeliveryUseCase deliveryUseCase) {
    // Arguments go straight to BasketViewModel's constructor unchanged; this is the single place
    // where the view model is created.
    return new BasketViewModel(analyticsHelper, favoriteHelper, productAddingActionManager, basketDao, deliveryHelper, loginHelper, productBarTutorialHelper, loadRecommendedProductsUseCase, loadAbandonedBasketProductsUseCase, basketHelper, bannerUseCase, shoppingUseCase, deliveryUseCase);
  }
}
