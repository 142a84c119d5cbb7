/*
 * Builds FreeDeliveryViewModel objects for the dependency graph. get() takes a MarketingDao from
 * the stored provider and passes it to newInstance, so each call constructs a new view model.
 */
package pl.com.ralmetra.centauros.freeDelivery.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.MarketingDao;

public final class FreeDeliveryViewModel_Factory implements Factory<FreeDeliveryViewModel> {
  private final Provider<MarketingDao> marketingDaoProvider;

  /**
   * Only stores the provider; nothing is resolved until get() runs.
   */
  public FreeDeliveryViewModel_Factory(Provider<MarketingDao> marketingDaoProvider) {
    this.marketingDaoProvider = marketingDaoProvider;
  }

  @Override
  public FreeDeliveryViewModel get() {
    return newInstance(marketingDaoProvider.get());
  }

  public static FreeDeliveryViewModel_Factory create(Provider<MarketingDao> marketingDaoProvider) {
    return new FreeDeliveryViewModel_Factory(marketingDaoProvider);
  }

  /**
   * Lets a caller that already holds a MarketingDao build the view model without a Provider.
   */
  public static FreeDeliveryViewModel newInstance(MarketingDao marketingDao) {
    return new FreeDeliveryViewModel(marketingDao);
  }
}
