/*
 * Builds a CatalogViewModel from eleven providers. The constructor and create only store the
 * providers, and nothing is resolved at that point. get() pulls one value from each provider in
 * field order and hands the values to newInstance. newInstance calls the view model constructor
 * with that same order. Callers that already hold concrete dependencies can use newInstance
 * directly and skip the providers.
 */
package pl.com.ralmetra.centauros.catalogV6.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ContentDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.dashboard.domain.productlist.ProductListRepository;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

public final class CatalogViewModel_Factory implements Factory<CatalogViewModel> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<BannerDao> bannerDaoProvider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProductListRepository> productListRepositoryProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  /**
   * This is the imported LoadProductsUseCase from the ixlera package, passed to the view model as
   * its eighth argument.
   */
  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  /**
   * Written fully qualified because its simple name clashes with the imported LoadProductsUseCase,
   * and Java allows only one import per simple name. It is passed to the view model as the ninth
   * argument.
   */
  private final Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseV2Provider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<ContentDao> contentDaoProvider;

  /**
   * Only assigns the eleven providers. No dependency is created here, so a provider that would
   * fail does so only when get() runs.
   */
  public CatalogViewModel_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<BannerDao> bannerDaoProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseV2Provider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<ContentDao> contentDaoProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.bannerDaoProvider = bannerDaoProvider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.productListRepositoryProvider = productListRepositoryProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
    this.loadProductsUseCaseV2Provider = loadProductsUseCaseV2Provider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.contentDaoProvider = contentDaoProvider;
  }

  /**
   * Each call builds a new CatalogViewModel and queries all eleven providers afresh. Any reuse of
   * instances comes from the providers themselves.
   */
  @Override
  public CatalogViewModel get() {
    return newInstance(productDaoV5Provider.get(), deliveryHelperProvider.get(), bannerDaoProvider.get(), favoriteHelperProvider.get(), analyticsHelperProvider.get(), productListRepositoryProvider.get(), productAddingActionManagerProvider.get(), loadProductsUseCaseProvider.get(), loadProductsUseCaseV2Provider.get(), remoteConfigParametersUseCaseProvider.get(), contentDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the same parameters in the same order.
   */
  public static CatalogViewModel_Factory create(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<BannerDao> bannerDaoProvider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProductListRepository> productListRepositoryProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase> loadProductsUseCaseV2Provider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<ContentDao> contentDaoProvider) {
    return new CatalogViewModel_Factory(productDaoV5Provider, deliveryHelperProvider, bannerDaoProvider, favoriteHelperProvider, analyticsHelperProvider, productListRepositoryProvider, productAddingActionManagerProvider, loadProductsUseCaseProvider, loadProductsUseCaseV2Provider, remoteConfigParametersUseCaseProvider, contentDaoProvider);
  }

  /**
   * The parameter order must match the CatalogViewModel constructor exactly, because values are
   * passed through positionally. The two LoadProductsUseCase parameters differ only by package, so
   * their types keep them from being swapped.
   */
  public static CatalogViewModel newInstance(ProductDaoV5 productDaoV5,
      DeliveryHelper deliveryHelper, BannerDao bannerDao, FavoriteHelper favoriteHelper,
      AnalyticsHelper analyticsHelper, ProductListRepository productListRepository,
      ProductAddingActionManager productAddingActionManager, LoadProductsUseCase loadProductsUseCase,
      pl.com.ralmetra.centauros.filterV6.usecase.LoadProductsUseCase loadProductsUseCaseV2,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase, ContentDao contentDao) {
    return new CatalogViewModel(productDaoV5, deliveryHelper, bannerDao, favoriteHelper, analyticsHelper, productListRepository, productAddingActionManager, loadProductsUseCase, loadProductsUseCaseV2, remoteConfigParametersUseCase, contentDao);
  }
}
