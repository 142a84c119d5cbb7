/*
 * Creates OrderHistoryListViewModel objects for Dagger from five dependency providers stored at
 * construction. Each get() resolves all five providers again and forwards the values to
 * newInstance, which invokes the view model's constructor. A caller that already has the
 * dependencies can use newInstance directly.
 */
package pl.com.ralmetra.centauros.orderHistory.list.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderHistoryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;

public final class OrderHistoryListViewModel_Factory implements Factory<OrderHistoryListViewModel> {
  /**
   * Held unresolved, so each dependency is looked up only when a view model is built.
   */
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<OrderDaoAsync> orderDaoAsyncProvider;

  private final Provider<OrderHistoryDao> orderHistoryDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public OrderHistoryListViewModel_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider,
      Provider<OrderHistoryDao> orderHistoryDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.orderDaoAsyncProvider = orderDaoAsyncProvider;
    this.orderHistoryDaoProvider = orderHistoryDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OrderHistoryListViewModel get() {
    // Because arguments are evaluated left to right, a failing provider stops the later ones from
    // being called. No instance is cached, so repeated calls return distinct view models.
    return newInstance(takeAndGoDaoProvider.get(), orderDaoAsyncProvider.get(), orderHistoryDaoProvider.get(), loginHelperProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Same as the constructor; null providers are not checked here and surface only on get().
   */
  public static OrderHistoryListViewModel_Factory create(
      Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider,
      Provider<OrderHistoryDao> orderHistoryDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OrderHistoryListViewModel_Factory(takeAndGoDaoProvider, orderDaoAsyncProvider, orderHistoryDaoProvider, loginHelperProvider, analyticsHelperProvider);
  }

  /**
   * The five parameter types are all distinct, so the compiler rejects a call that swaps any two
   * dependencies.
   */
  public static OrderHistoryListViewModel newInstance(TakeAndGoDao takeAndGoDao,
      OrderDaoAsync orderDaoAsync, OrderHistoryDao orderHistoryDao, LoginHelper loginHelper,
      AnalyticsHelper analyticsHelper) {
    return new OrderHistoryListViewModel(takeAndGoDao, orderDaoAsync, orderHistoryDao, loginHelper, analyticsHelper);
  }
}
