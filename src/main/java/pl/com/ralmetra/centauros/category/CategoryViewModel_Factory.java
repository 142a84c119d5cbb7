/*
 * Builds a CategoryViewModel from four providers that are stored at construction. get() takes one
 * value from each provider in field order and passes them to newInstance. newInstance then calls
 * the view model constructor with the same order. create mirrors the constructor, and newInstance
 * builds the view model directly from ready values.
 */
package pl.com.ralmetra.centauros.category;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.dashboard.network.DashboardApi;

public final class CategoryViewModel_Factory implements Factory<CategoryViewModel> {
  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  private final Provider<DashboardApi> dashboardApiProvider;

  private final Provider<GiftCardDao> giftCardDaoProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  /**
   * Only keeps the providers. No dependency is created until get() is called.
   */
  public CategoryViewModel_Factory(
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<DashboardApi> dashboardApiProvider, Provider<GiftCardDao> giftCardDaoProvider,
      Provider<ProductDaoV5> productDaoV5Provider) {
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
    this.dashboardApiProvider = dashboardApiProvider;
    this.giftCardDaoProvider = giftCardDaoProvider;
    this.productDaoV5Provider = productDaoV5Provider;
  }

  /**
   * Each call returns a new CategoryViewModel and asks every provider again. Any sharing of
   * instances is decided by the providers.
   */
  @Override
  public CategoryViewModel get() {
    return newInstance(providersAvailabilityHelperProvider.get(), dashboardApiProvider.get(), giftCardDaoProvider.get(), productDaoV5Provider.get());
  }

  public static CategoryViewModel_Factory create(
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider,
      Provider<DashboardApi> dashboardApiProvider, Provider<GiftCardDao> giftCardDaoProvider,
      Provider<ProductDaoV5> productDaoV5Provider) {
    return new CategoryViewModel_Factory(providersAvailabilityHelperProvider, dashboardApiProvider, giftCardDaoProvider, productDaoV5Provider);
  }

  /**
   * Arguments are forwarded positionally in this order: availability helper, dashboard API, gift
   * card DAO, product DAO. They must match the CategoryViewModel constructor.
   */
  public static CategoryViewModel newInstance(
      ProvidersAvailabilityHelper providersAvailabilityHelper, DashboardApi dashboardApi,
      GiftCardDao giftCardDao, ProductDaoV5 productDaoV5) {
    return new CategoryViewModel(providersAvailabilityHelper, dashboardApi, giftCardDao, productDaoV5);
  }
}
