/*
 * Creates OrderHistoryViewModel objects for Dagger from seven dependency providers. The providers
 * are wired in once through create() or the constructor. Each later get() resolves every provider
 * afresh and passes the values to newInstance, which calls the view model's constructor in a fixed
 * parameter order. newInstance can also be called directly with ready-made dependencies, bypassing
 * the providers.
 */
package pl.com.ralmetra.centauros.orderHistory.details.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderHistoryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;

public final class OrderHistoryViewModel_Factory implements Factory<OrderHistoryViewModel> {
  /**
   * Providers are held instead of resolved values, so dependency lookup is deferred until get()
   * and repeated on each call.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<OrderHistoryDao> orderHistoryDaoProvider;

  private final Provider<OrderDaoAsync> orderDaoAsyncProvider;

  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public OrderHistoryViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<OrderHistoryDao> orderHistoryDaoProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider, Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.orderHistoryDaoProvider = orderHistoryDaoProvider;
    this.orderDaoAsyncProvider = orderDaoAsyncProvider;
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public OrderHistoryViewModel get() {
    // Arguments are resolved left to right in the view model's constructor order, and every get()
    // builds a new OrderHistoryViewModel. Whether the seven dependencies are shared depends on
    // their own bindings. An exception thrown by any provider aborts construction before the later
    // providers are asked.
    return newInstance(loginHelperProvider.get(), orderHistoryDaoProvider.get(), orderDaoAsyncProvider.get(), takeAndGoDaoProvider.get(), availabilityHelperProvider.get(), productAddingActionManagerProvider.get(), analyticsHelperProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it performs no checks, so a null provider
   * only fails when get() is called.
   */
  public static OrderHistoryViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<OrderHistoryDao> orderHistoryDaoProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider, Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new OrderHistoryViewModel_Factory(loginHelperProvider, orderHistoryDaoProvider, orderDaoAsyncProvider, takeAndGoDaoProvider, availabilityHelperProvider, productAddingActionManagerProvider, analyticsHelperProvider);
  }

  /**
   * All seven parameter types differ, so passing dependencies in the wrong order fails to compile
   * instead of miswiring the view model.
   */
  public static OrderHistoryViewModel newInstance(LoginHelper loginHelper,
      OrderHistoryDao orderHistoryDao, OrderDaoAsync orderDaoAsync, TakeAndGoDao takeAndGoDao,
      ProvidersAvailabilityHelper availabilityHelper,
      ProductAddingActionManager productAddingActionManager, AnalyticsHelper analyticsHelper) {
    return new OrderHistoryViewModel(loginHelper, orderHistoryDao, orderDaoAsync, takeAndGoDao, availabilityHelper, productAddingActionManager, analyticsHelper);
  }
}
