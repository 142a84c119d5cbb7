/*
 * Constructs the history OrderPaymentPendingViewModel from eight dependencies. The factory stores
 * one provider for each dependency. get() resolves all of them and passes the results to
 * newInstance, which invokes the view-model constructor. The public constructor and create are
 * equivalent entry points that take the providers in the same order. Nothing is resolved until
 * get() runs, and every get() yields a new view model.
 */
package pl.com.ralmetra.centauros.orderPayment.history.viewModels;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.banners.BannerUseCase;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao;
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase;

public final class OrderPaymentPendingViewModel_Factory implements Factory<OrderPaymentPendingViewModel> {
  /**
   * The provider fields mirror the view-model constructor's parameters one to one. Adding a
   * dependency means adding a field here and updating the constructor, create, get and newInstance
   * together.
   */
  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<BannerUseCase> bannerUseCaseProvider;

  private final Provider<InpostUseCase> inpostUseCaseProvider;

  private final Provider<DhlPointsDao> dhlPointsDaoProvider;

  private final Provider<OrlenPointsDao> orlenPointsDaoProvider;

  public OrderPaymentPendingViewModel_Factory(
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<InpostUseCase> inpostUseCaseProvider, Provider<DhlPointsDao> dhlPointsDaoProvider,
      Provider<OrlenPointsDao> orlenPointsDaoProvider) {
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.inpostUseCaseProvider = inpostUseCaseProvider;
    this.dhlPointsDaoProvider = dhlPointsDaoProvider;
    this.orlenPointsDaoProvider = orlenPointsDaoProvider;
  }

  @Override
  public OrderPaymentPendingViewModel get() {
    // Providers are resolved left to right in constructor-parameter order, and the arguments are
    // positional, matching newInstance's parameters. If any provider's get throws, no view model
    // is built and the exception propagates out of this method.
    return newInstance(availabilityHelperProvider.get(), loginHelperProvider.get(), paymentHelperProvider.get(), firebaseAnalyticsProvider.get(), bannerUseCaseProvider.get(), inpostUseCaseProvider.get(), dhlPointsDaoProvider.get(), orlenPointsDaoProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the eight providers in the same order.
   */
  public static OrderPaymentPendingViewModel_Factory create(
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<PaymentHelper> paymentHelperProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<InpostUseCase> inpostUseCaseProvider, Provider<DhlPointsDao> dhlPointsDaoProvider,
      Provider<OrlenPointsDao> orlenPointsDaoProvider) {
    return new OrderPaymentPendingViewModel_Factory(availabilityHelperProvider, loginHelperProvider, paymentHelperProvider, firebaseAnalyticsProvider, bannerUseCaseProvider, inpostUseCaseProvider, dhlPointsDaoProvider, orlenPointsDaoProvider);
  }

  /**
   * Takes dependencies that are already resolved, so it creates a view model without touching any
   * provider. get delegates here after resolving them.
   */
  public static OrderPaymentPendingViewModel newInstance(
      ProvidersAvailabilityHelper availabilityHelper, LoginHelper loginHelper,
      PaymentHelper paymentHelper, FirebaseAnalytics firebaseAnalytics,
      BannerUseCase bannerUseCase, InpostUseCase inpostUseCase, DhlPointsDao dhlPointsDao,
      OrlenPointsDao orlenPointsDao) {
    return new OrderPaymentPendingViewModel(availabilityHelper, loginHelper, paymentHelper, firebaseAnalytics, bannerUseCase, inpostUseCase, dhlPointsDao, orlenPointsDao);
  }
}
