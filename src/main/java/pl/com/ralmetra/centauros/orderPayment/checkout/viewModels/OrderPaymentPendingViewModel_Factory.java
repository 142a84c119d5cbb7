/*
 * Builds OrderPaymentPendingViewModel objects for Dagger. The factory keeps eight Providers, one
 * for each constructor parameter. create() wraps them in a factory. Each get() resolves all eight
 * providers and passes the results to newInstance, which calls the constructor with them. No state
 * is shared between calls apart from the providers themselves, so whether two view models share a
 * helper depends only on how that binding is scoped.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.banners.BannerUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync;
import pl.com.ralmetra.centauros.basic.webApi.dao.P24Dao;

public final class OrderPaymentPendingViewModel_Factory implements Factory<OrderPaymentPendingViewModel> {
  /**
   * Each field is final and set once in the constructor. The factory never swaps a provider after
   * it has been built.
   */
  private final Provider<OrderDaoAsync> orderDaoAsyncProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<BannerUseCase> bannerUseCaseProvider;

  private final Provider<UrlManager> urlManagerProvider;

  private final Provider<P24Dao> p24DaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get(), so building the
   * factory does not touch any DAO or helper.
   */
  public OrderPaymentPendingViewModel_Factory(Provider<OrderDaoAsync> orderDaoAsyncProvider,
      Provider<PaymentHelper> paymentHelperProvider,
      Provider<BannerUseCase> bannerUseCaseProvider, Provider<UrlManager> urlManagerProvider,
      Provider<P24Dao> p24DaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    this.orderDaoAsyncProvider = orderDaoAsyncProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.urlManagerProvider = urlManagerProvider;
    this.p24DaoProvider = p24DaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public OrderPaymentPendingViewModel get() {
    // The eight calls run left to right in constructor order. For example, the fifth value,
    // p24DaoProvider.get(), fills the P24Dao parameter, and the eighth,
    // firebaseAnalyticsProvider.get(), fills the AnalyticsHelper parameter. Reordering these calls
    // without reordering the parameters would put values in the wrong slots wherever the types are
    // compatible.
    return newInstance(orderDaoAsyncProvider.get(), paymentHelperProvider.get(), bannerUseCaseProvider.get(), urlManagerProvider.get(), p24DaoProvider.get(), loginHelperProvider.get(), availabilityHelperProvider.get(), firebaseAnalyticsProvider.get());
  }

  /**
   * The parameter order matches the constructor, so callers pass providers exactly as the view
   * model expects its dependencies.
   */
  public static OrderPaymentPendingViewModel_Factory create(
      Provider<OrderDaoAsync> orderDaoAsyncProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<BannerUseCase> bannerUseCaseProvider, Provider<UrlManager> urlManagerProvider,
      Provider<P24Dao> p24DaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider) {
    return new OrderPaymentPendingViewModel_Factory(orderDaoAsyncProvider, paymentHelperProvider, bannerUseCaseProvider, urlManagerProvider, p24DaoProvider, loginHelperProvider, availabilityHelperProvider, firebaseAnalyticsProvider);
  }

  /**
   * Lets callers build the view model from ready-made dependencies, for example in a test,
   * bypassing the providers entirely.
   */
  public static OrderPaymentPendingViewModel newInstance(OrderDaoAsync orderDaoAsync,
      PaymentHelper paymentHelper, BannerUseCase bannerUseCase, UrlManager urlManager,
      P24Dao p24Dao, LoginHelper loginHelper, ProvidersAvailabilityHelper availabilityHelper,
      AnalyticsHelper firebaseAnalytics) {
    return new OrderPaymentPendingViewModel(orderDaoAsync, paymentHelper, bannerUseCase, urlManager, p24Dao, loginHelper, availabilityHelper, firebaseAnalytics);
  }
}
