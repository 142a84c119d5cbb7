/*
 * Supplies CategoryViewModel instances to Dagger from eleven providers, one per constructor
 * argument. The constructor and create only store the providers, and nothing is resolved until
 * get. get calls every provider once, in field order, and forwards the results to newInstance.
 * newInstance is the one place that calls the CategoryViewModel constructor, so its argument order
 * must match that constructor.
 */
package pl.com.ralmetra.centauros.categoryV6.viewModels;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.RecommendationsDao;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<RecommendationsDao> recommendationsDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<GiftCardDao> giftCardDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  /**
   * Sits just before the filterV6 use case in every argument list; the two differ only by package,
   * so swapping them gives a type error rather than a silent mix-up.
   */
  private final Provider<LoadProductsUseCase> loadProductsFromIxleraUseCaseProvider;

  /**
   * This is the filterV6 LoadProductsUseCase, a different type from the imported ixlera one that
   * shares its simple name. That is why it is written fully qualified throughout this class.
   */
  private final Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  /**
   * Stores the providers without calling them, so building the factory creates none of the
   * dependencies; create passes its arguments on in this same order.
   */
  public CategoryViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<RecommendationsDao> recommendationsDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<GiftCardDao> giftCardDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoadProductsUseCase> loadProductsFromIxleraUseCaseProvider,
      Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    this.contextProvider = contextProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.recommendationsDaoProvider = recommendationsDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.giftCardDaoProvider = giftCardDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loadProductsFromIxleraUseCaseProvider = loadProductsFromIxleraUseCaseProvider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
  }

  @Override
  public CategoryViewModel get() {
    // Resolves all eleven dependencies on each call, left to right in declaration order; if one
    // provider throws, the later ones are never asked and no view model is built.
    return newInstance(contextProvider.get(), productDaoV5Provider.get(), recommendationsDaoProvider.get(), loginHelperProvider.get(), giftCardDaoProvider.get(), preferencesHelperProvider.get(), favoriteHelperProvider.get(), deliveryHelperProvider.get(), loadProductsFromIxleraUseCaseProvider.get(), loadProductsUseCaseProvider.get(), productAddingActionManagerProvider.get());
  }

  /**
   * Static entry point that Dagger uses to build this factory; it only calls the constructor with
   * the same arguments in the same order.
   */
  public static CategoryViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<RecommendationsDao> recommendationsDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<GiftCardDao> giftCardDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoadProductsUseCase> loadProductsFromIxleraUseCaseProvider,
      Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider) {
    return new CategoryViewModel_Factory(contextProvider, productDaoV5Provider, recommendationsDaoProvider, loginHelperProvider, giftCardDaoProvider, preferencesHelperProvider, favoriteHelperProvider, deliveryHelperProvider, loadProductsFromIxleraUseCaseProvider, loadProductsUseCaseProvider, productAddingActionManagerProvider);
  }

  /**
   * Takes resolved objects rather than providers, so a caller that already holds the dependencies
   * can build a view model without a factory; each call creates a new CategoryViewModel.
   */
  public static CategoryViewModel newInstance(Context context, ProductDaoV5 productDaoV5,
      RecommendationsDao recommendationsDao, LoginHelper loginHelper, GiftCardDao giftCardDao,
      PreferencesHelper preferencesHelper, FavoriteHelper favoriteHelper,
      DeliveryHelper deliveryHelper, LoadProductsUseCase loadProductsFromIxleraUseCase,
      pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase loadProductsUseCase,
      ProductAddingActionManager productAddingActionManager) {
    return new CategoryViewModel(context, productDaoV5, recommendationsDao, loginHelper, giftCardDao, preferencesHelper, favoriteHelper, deliveryHelper, loadProductsFromIxleraUseCase, loadProductsUseCase, productAddingActionManager);
  }
}
