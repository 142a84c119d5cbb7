/*
 * Builds OpinionViewModel objects for Dagger by storing the three providers once and, on every
 * get() call, pulling a value from each provider and handing them to the view model's constructor
 * through newInstance. Whether those dependencies are shared or new on each call depends on how
 * each provider is bound elsewhere.
 */
package pl.com.ralmetra.centauros.opinions.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.News18Dao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;

public final class OpinionViewModel_Factory implements Factory<OpinionViewModel> {
  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<News18Dao> news18DaoProvider;

  public OpinionViewModel_Factory(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<News18Dao> news18DaoProvider) {
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.news18DaoProvider = news18DaoProvider;
  }

  @Override
  public OpinionViewModel get() {
    // Providers are queried in constructor-parameter order on every call, and nothing is cached
    // here, so two get() calls produce two separate view models.
    return newInstance(productDaoV5Provider.get(), deliveryHelperProvider.get(), news18DaoProvider.get());
  }

  public static OpinionViewModel_Factory create(Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider, Provider<News18Dao> news18DaoProvider) {
    return new OpinionViewModel_Factory(productDaoV5Provider, deliveryHelperProvider, news18DaoProvider);
  }

  public static OpinionViewModel newInstance(ProductDaoV5 productDaoV5,
      DeliveryHelper deliveryHelper, News18Dao news18Dao) {
    return new OpinionViewModel(productDaoV5, deliveryHelper, news18Dao);
  }
}
