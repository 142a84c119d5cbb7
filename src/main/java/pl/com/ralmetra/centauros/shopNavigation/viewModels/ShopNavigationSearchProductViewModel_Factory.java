/*
 * Supplies ShopNavigationSearchProductViewModel from ten providers: the suggestion use case, the
 * product, shopping, shop and assistant DAOs, the delivery, analytics and login helpers, the shop
 * navigation helper and the product use case. The factory holds only providers, so building it
 * creates no dependencies; they are created when get is called. get resolves all ten in field
 * order and forwards them to newInstance, the only call of the view model constructor here. Adding
 * or removing a dependency means editing the fields, the constructor, create, get and newInstance
 * together.
 */
package pl.com.ralmetra.centauros.shopNavigation.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AssistantDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;
import pl.com.ralmetra.centauros.productV2.usecase.GetProductUseCase;
import pl.com.ralmetra.centauros.shopNavigation.utils.ShopNavigationHelper;
import pl.com.ralmetra.centauros.suggestion.usecase.SuggestionUseCase;

public final class ShopNavigationSearchProductViewModel_Factory implements Factory<ShopNavigationSearchProductViewModel> {
  private final Provider<SuggestionUseCase> suggestionUseCaseProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  /**
   * ShoppingV5Dao and ShopDaoV5 are separate types with separate providers; their names differ
   * only in where V5 sits and in Shopping versus Shop.
   */
  private final Provider<ShoppingV5Dao> shoppingV5DaoProvider;

  private final Provider<ShopNavigationHelper> shopNavigationHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<ShopDaoV5> shopDaoV5Provider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<AssistantDao> assistantDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  /**
   * This provider comes last in every parameter list even though it is a product dependency.
   * Position matters because get, create and newInstance all pass arguments by position.
   */
  private final Provider<GetProductUseCase> productUseCaseProvider;

  /**
   * The public constructor and create take the same ten providers in the same order, so either can
   * build the factory.
   */
  public ShopNavigationSearchProductViewModel_Factory(
      Provider<SuggestionUseCase> suggestionUseCaseProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<ShoppingV5Dao> shoppingV5DaoProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<ShopDaoV5> shopDaoV5Provider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AssistantDao> assistantDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<GetProductUseCase> productUseCaseProvider) {
    this.suggestionUseCaseProvider = suggestionUseCaseProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.shoppingV5DaoProvider = shoppingV5DaoProvider;
    this.shopNavigationHelperProvider = shopNavigationHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.shopDaoV5Provider = shopDaoV5Provider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.assistantDaoProvider = assistantDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.productUseCaseProvider = productUseCaseProvider;
  }

  @Override
  public ShopNavigationSearchProductViewModel get() {
    // Every call makes ten provider lookups. Whether the DAOs and helpers are new objects or
    // shared ones depends on each provider's scope, not on this factory.
    return newInstance(suggestionUseCaseProvider.get(), productDaoV5Provider.get(), shoppingV5DaoProvider.get(), shopNavigationHelperProvider.get(), deliveryHelperProvider.get(), shopDaoV5Provider.get(), analyticsHelperProvider.get(), assistantDaoProvider.get(), loginHelperProvider.get(), productUseCaseProvider.get());
  }

  /**
   * Static entry point that only wraps the providers; no dependency is resolved here.
   */
  public static ShopNavigationSearchProductViewModel_Factory create(
      Provider<SuggestionUseCase> suggestionUseCaseProvider,
      Provider<ProductDaoV5> productDaoV5Provider, Provider<ShoppingV5Dao> shoppingV5DaoProvider,
      Provider<ShopNavigationHelper> shopNavigationHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<ShopDaoV5> shopDaoV5Provider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<AssistantDao> assistantDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<GetProductUseCase> productUseCaseProvider) {
    return new ShopNavigationSearchProductViewModel_Factory(suggestionUseCaseProvider, productDaoV5Provider, shoppingV5DaoProvider, shopNavigationHelperProvider, deliveryHelperProvider, shopDaoV5Provider, analyticsHelperProvider, assistantDaoProvider, loginHelperProvider, productUseCaseProvider);
  }

  /**
   * Mirrors the view model constructor exactly, so a caller that already holds all ten
   * dependencies can build the view model without providers.
   */
  public static ShopNavigationSearchProductViewModel newInstance(
      SuggestionUseCase suggestionUseCase, ProductDaoV5 productDaoV5, ShoppingV5Dao shoppingV5Dao,
      ShopNavigationHelper shopNavigationHelper, DeliveryHelper deliveryHelper,
      ShopDaoV5 shopDaoV5, AnalyticsHelper analyticsHelper, AssistantDao assistantDao,
      LoginHelper loginHelper, GetProductUseCase productUseCase) {
    return new ShopNavigationSearchProductViewModel(suggestionUseCase, productDaoV5, shoppingV5Dao, shopNavigationHelper, deliveryHelper, shopDaoV5, analyticsHelper, assistantDao, loginHelper, productUseCase);
  }
}
