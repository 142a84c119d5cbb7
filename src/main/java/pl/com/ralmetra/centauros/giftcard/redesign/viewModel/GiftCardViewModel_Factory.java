/*
 * Supplies GiftCardViewModel instances to Dagger from seven providers, one for each constructor
 * argument. The constructor only stores the providers. Later, each get() asks every provider for a
 * value and hands the seven results to newInstance, so every call builds a new view model from
 * whatever the providers return at that moment. The two static methods are shortcuts. create wraps
 * the providers in a factory, and newInstance calls the view model constructor directly with
 * values that are already built.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5;
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase;

public final class GiftCardViewModel_Factory implements Factory<GiftCardViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<GiftCardDao> giftCardDaoProvider;

  private final Provider<DeliveryDao> deliveryDaoAsyncProvider;

  private final Provider<PaymentsDaoV5> paymentsDaoV5Provider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  public GiftCardViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GiftCardDao> giftCardDaoProvider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.giftCardDaoProvider = giftCardDaoProvider;
    this.deliveryDaoAsyncProvider = deliveryDaoAsyncProvider;
    this.paymentsDaoV5Provider = paymentsDaoV5Provider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
  }

  @Override
  public GiftCardViewModel get() {
    // Each provider's value is fetched in the order of the GiftCardViewModel constructor's
    // parameters, so the seven get() calls run left to right before the view model exists. If one
    // provider throws, no view model is built.
    return newInstance(loginHelperProvider.get(), analyticsHelperProvider.get(), giftCardDaoProvider.get(), deliveryDaoAsyncProvider.get(), paymentsDaoV5Provider.get(), availabilityHelperProvider.get(), paymentUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor, but lets callers obtain the factory through a static method
   * instead of using new.
   */
  public static GiftCardViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<GiftCardDao> giftCardDaoProvider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider) {
    return new GiftCardViewModel_Factory(loginHelperProvider, analyticsHelperProvider, giftCardDaoProvider, deliveryDaoAsyncProvider, paymentsDaoV5Provider, availabilityHelperProvider, paymentUseCaseProvider);
  }

  /**
   * Takes dependencies that are already built, so a caller with plain values can build the view
   * model without wrapping each one in a Provider.
   */
  public static GiftCardViewModel newInstance(LoginHelper loginHelper,
      AnalyticsHelper analyticsHelper, GiftCardDao giftCardDao, DeliveryDao deliveryDaoAsync,
      PaymentsDaoV5 paymentsDaoV5, ProvidersAvailabilityHelper availabilityHelper,
      PaymentUseCase paymentUseCase) {
    return new GiftCardViewModel(loginHelper, analyticsHelper, giftCardDao, deliveryDaoAsync, paymentsDaoV5, availabilityHelper, paymentUseCase);
  }
}
