/*
 * Produces ProductViewModel instances from thirteen providers, which cover an Android Context,
 * several data-access objects, helpers and use cases. The constructor and create only store the
 * providers. get() resolves all thirteen in declaration order and passes them to newInstance,
 * which calls the ViewModel constructor. Nothing is cached here, so each get() returns a new
 * ViewModel.
 */
package pl.com.ralmetra.centauros.productV2.viewModel;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RegulationsLinkDownloadUseCase;
import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.utils.FavoriteHelper;
import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.CustomerBasketAvailabilityDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;
import pl.com.ralmetra.centauros.productV2.usecase.ProductDetailsUseCase;
import pl.com.ralmetra.centauros.ixlera.useCase.LoadProductsUseCase;

public final class ProductViewModel_Factory implements Factory<ProductViewModel> {
  /**
   * Supplies the Context handed to the ViewModel. Which Context that is depends on the binding
   * behind this provider.
   */
  private final Provider<Context> contextProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<FavoriteHelper> favoriteHelperProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<ShopDaoV5> shopDaoV5Provider;

  private final Provider<LoadProductsUseCase> loadProductsUseCaseProvider;

  /**
   * ProductDetailsUseCase_Factory implements Factory<ProductDetailsUseCase>, which extends
   * Provider, so it is one object that can fill this slot.
   */
  private final Provider<ProductDetailsUseCase> productDetailsUseCaseProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<DeliveryDaoV5> deliveryDaoV5Provider;

  private final Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider;

  private final Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public ProductViewModel_Factory(Provider<Context> contextProvider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ShopDaoV5> shopDaoV5Provider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<ProductDetailsUseCase> productDetailsUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<DeliveryDaoV5> deliveryDaoV5Provider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    this.contextProvider = contextProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.favoriteHelperProvider = favoriteHelperProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.shopDaoV5Provider = shopDaoV5Provider;
    this.loadProductsUseCaseProvider = loadProductsUseCaseProvider;
    this.productDetailsUseCaseProvider = productDetailsUseCaseProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.deliveryDaoV5Provider = deliveryDaoV5Provider;
    this.regulationsLinkDownloadUseCaseProvider = regulationsLinkDownloadUseCaseProvider;
    this.customerBasketAvailabilityDaoProvider = customerBasketAvailabilityDaoProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public ProductViewModel get() {
    // Resolves all thirteen providers on every call, left to right. A failure in any of them stops
    // the call before the ViewModel constructor runs.
    return newInstance(contextProvider.get(), productDaoV5Provider.get(), favoriteHelperProvider.get(), deliveryHelperProvider.get(), shopDaoV5Provider.get(), loadProductsUseCaseProvider.get(), productDetailsUseCaseProvider.get(), remoteConfigParametersUseCaseProvider.get(), loginHelperProvider.get(), deliveryDaoV5Provider.get(), regulationsLinkDownloadUseCaseProvider.get(), customerBasketAvailabilityDaoProvider.get(), preferencesHelperProvider.get());
  }

  /**
   * Does the same as the constructor and takes the providers in the same order.
   */
  public static ProductViewModel_Factory create(Provider<Context> contextProvider,
      Provider<ProductDaoV5> productDaoV5Provider,
      Provider<FavoriteHelper> favoriteHelperProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<ShopDaoV5> shopDaoV5Provider,
      Provider<LoadProductsUseCase> loadProductsUseCaseProvider,
      Provider<ProductDetailsUseCase> productDetailsUseCaseProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<DeliveryDaoV5> deliveryDaoV5Provider,
      Provider<RegulationsLinkDownloadUseCase> regulationsLinkDownloadUseCaseProvider,
      Provider<CustomerBasketAvailabilityDao> customerBasketAvailabilityDaoProvider,
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new ProductViewModel_Factory(contextProvider, productDaoV5Provider, favoriteHelperProvider, deliveryHelperProvider, shopDaoV5Provider, loadProductsUseCaseProvider, productDetailsUseCaseProvider, remoteConfigParametersUseCaseProvider, loginHelperProvider, deliveryDaoV5Provider, regulationsLinkDownloadUseCaseProvider, customerBasketAvailabilityDaoProvider, preferencesHelperProvider);
  }

  /**
   * Builds the ViewModel from values already in hand, bypassing the providers. The thirteen
   * parameter types all differ, so a call that lists them in a different order than the ViewModel
   * constructor fails to compile at the line below.
   */
  public static ProductViewModel newInstance(Context context, ProductDaoV5 productDaoV5,
      FavoriteHelper favoriteHelper, DeliveryHelper deliveryHelper, ShopDaoV5 shopDaoV5,
      LoadProductsUseCase loadProductsUseCase, ProductDetailsUseCase productDetailsUseCase,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase, LoginHelper loginHelper,
      DeliveryDaoV5 deliveryDaoV5,
      RegulationsLinkDownloadUseCase regulationsLinkDownloadUseCase,
      CustomerBasketAvailabilityDao customerBasketAvailabilityDao,
      PreferencesHelper preferencesHelper) {
    return new ProductViewModel(context, productDaoV5, favoriteHelper, deliveryHelper, shopDaoV5, loadProductsUseCase, productDetailsUseCase, remoteConfigParametersUseCase, loginHelper, deliveryDaoV5, regulationsLinkDownloadUseCase, customerBasketAvailabilityDao, preferencesHelper);
  }
}
