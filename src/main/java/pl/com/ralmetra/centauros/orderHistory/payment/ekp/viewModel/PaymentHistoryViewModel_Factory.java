/*
 * Builds PaymentHistoryViewModel objects for Dagger from seven dependency providers, covering
 * login, payment and delivery use cases, provider availability, payment and gift card data access,
 * and gift card messages. The constructor only stores the providers. get() resolves every provider
 * and passes the values to newInstance, which calls the view model constructor. create is a static
 * shorthand for the constructor, and newInstance builds a view model directly from dependencies
 * that are already resolved.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5;
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase;
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase;
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper;

public final class PaymentHistoryViewModel_Factory implements Factory<PaymentHistoryViewModel> {
  /**
   * Each provider is held unresolved, so no dependency is created until get() runs.
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PaymentsDaoV5> paymentsDaoV5Provider;

  private final Provider<GiftCardDao> giftCardDaoProvider;

  private final Provider<DeliveryUseCase> deliveryUseCaseProvider;

  private final Provider<GiftCardMessageHelper> giftCardMessageHelperProvider;

  public PaymentHistoryViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider, Provider<GiftCardDao> giftCardDaoProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider,
      Provider<GiftCardMessageHelper> giftCardMessageHelperProvider) {
    // Plain assignments that keep the order the parameters arrive in; the factory does not check
    // for null here.
    this.loginHelperProvider = loginHelperProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.paymentsDaoV5Provider = paymentsDaoV5Provider;
    this.giftCardDaoProvider = giftCardDaoProvider;
    this.deliveryUseCaseProvider = deliveryUseCaseProvider;
    this.giftCardMessageHelperProvider = giftCardMessageHelperProvider;
  }

  @Override
  public PaymentHistoryViewModel get() {
    // Each call resolves all seven providers again, so whether two view models share an object
    // such as the gift card DAO depends on that provider's scope. The argument order here must
    // match newInstance, for example paymentsDaoV5 fourth and giftCardDao fifth, because swapping
    // two arguments of different types would no longer compile but reordering the parameter list
    // would need both places changed.
    return newInstance(loginHelperProvider.get(), paymentUseCaseProvider.get(), availabilityHelperProvider.get(), paymentsDaoV5Provider.get(), giftCardDaoProvider.get(), deliveryUseCaseProvider.get(), giftCardMessageHelperProvider.get());
  }

  public static PaymentHistoryViewModel_Factory create(
      Provider<LoginHelper> loginHelperProvider,
      Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider, Provider<GiftCardDao> giftCardDaoProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider,
      Provider<GiftCardMessageHelper> giftCardMessageHelperProvider) {
    // Returns a fresh factory on every call and does not cache it.
    return new PaymentHistoryViewModel_Factory(loginHelperProvider, paymentUseCaseProvider, availabilityHelperProvider, paymentsDaoV5Provider, giftCardDaoProvider, deliveryUseCaseProvider, giftCardMessageHelperProvider);
  }

  public static PaymentHistoryViewModel newInstance(LoginHelper loginHelper,
      PaymentUseCase paymentUseCase, ProvidersAvailabilityHelper availabilityHelper,
      PaymentsDaoV5 paymentsDaoV5, GiftCardDao giftCardDao, DeliveryUseCase deliveryUseCase,
      GiftCardMessageHelper giftCardMessageHelper) {
    // Arguments are positional, so any change to the view model constructor's parameter list must
    // be mirrored here and in get().
    return new PaymentHistoryViewModel(loginHelper, paymentUseCase, availabilityHelper, paymentsDaoV5, giftCardDao, deliveryUseCase, giftCardMessageHelper);
  }
}
