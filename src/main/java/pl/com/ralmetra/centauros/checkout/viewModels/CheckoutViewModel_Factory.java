/*
 * Builds CheckoutViewModel instances for Dagger from 21 dependency providers. The constructor or
 * create() stores the providers, and each get() asks every provider for an instance in parameter
 * order. It then passes the results to newInstance(), which calls the view model's constructor. No
 * instance is created until get() runs, and the only state the factory keeps is its final provider
 * fields, so one factory can serve many get() calls. Callers that already hold the dependencies
 * can call newInstance() directly and skip the providers.
 */
package pl.com.ralmetra.centauros.checkout.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.banners.BannerUseCase;
import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.BasketRepository;
import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.PaymentHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.DhlPointsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.GiftCardDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrderDaoAsync;
import pl.com.ralmetra.centauros.basic.webApi.dao.OrlenPointsDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.checkout.deliveries.inpost.useCase.InpostUseCase;
import pl.com.ralmetra.centauros.checkout.useCase.CustomerBasketAvailabilityUseCase;
import pl.com.ralmetra.centauros.checkout.useCase.DeliveryUseCase;
import pl.com.ralmetra.centauros.checkoutV6.usecase.PaymentUseCase;
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase;
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShoppingUseCase;
import pl.com.ralmetra.centauros.delivery.domain.LoadShopsUseCase;
import pl.com.ralmetra.centauros.giftcard.model.GiftCardMessageHelper;

/**
 * Implements Dagger's Factory contract, where get() yields a CheckoutViewModel. This class never
 * caches a result, so whether two calls share anything depends only on what the providers return.
 */
public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  /**
   * Providers are held instead of instances so each dependency is resolved at get() time. Every
   * field is final and set once by the constructor. The 21 fields line up one to one with the
   * parameters of newInstance().
   */
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<BannerUseCase> bannerUseCaseProvider;

  private final Provider<ShoppingUseCase> shoppingUseCaseProvider;

  private final Provider<CustomerBasketAvailabilityUseCase> customerBasketAvailabilityUseCaseProvider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<DeliveryUseCase> deliveryUseCaseProvider;

  private final Provider<ShippingUseCase> shippingUseCaseProvider;

  private final Provider<UserDaoV5> userDaoProvider;

  private final Provider<OrderDaoAsync> orderDaoAsyncProvider;

  private final Provider<PaymentUseCase> paymentUseCaseProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<PaymentHelper> paymentHelperProvider;

  private final Provider<BasketDao> basketDaoProvider;

  private final Provider<InpostUseCase> inpostUseCaseProvider;

  private final Provider<DhlPointsDao> dhlPointDaoProvider;

  private final Provider<LoadShopsUseCase> loadShopsUseCaseProvider;

  private final Provider<BasketRepository> basketHelperProvider;

  private final Provider<AnalyticsHelper> firebaseAnalyticsProvider;

  private final Provider<GiftCardDao> giftCardDaoProvider;

  private final Provider<GiftCardMessageHelper> giftCardMessageHelperProvider;

  private final Provider<OrlenPointsDao> orlenPointsDaoProvider;

  /**
   * Stores each provider without checking for null, so a null provider only shows up when get()
   * calls it and throws NullPointerException there instead of here. Every parameter has a distinct
   * type, so passing providers in the wrong position fails to compile.
   */
  public CheckoutViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<ShoppingUseCase> shoppingUseCaseProvider,
      Provider<CustomerBasketAvailabilityUseCase> customerBasketAvailabilityUseCaseProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider,
      Provider<ShippingUseCase> shippingUseCaseProvider, Provider<UserDaoV5> userDaoProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider, Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider, Provider<BasketDao> basketDaoProvider,
      Provider<InpostUseCase> inpostUseCaseProvider, Provider<DhlPointsDao> dhlPointDaoProvider,
      Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<BasketRepository> basketHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<GiftCardDao> giftCardDaoProvider,
      Provider<GiftCardMessageHelper> giftCardMessageHelperProvider,
      Provider<OrlenPointsDao> orlenPointsDaoProvider) {
    // These are plain one-to-one assignments, and their order has no effect because none of them
    // reads another field.
    this.loginHelperProvider = loginHelperProvider;
    this.bannerUseCaseProvider = bannerUseCaseProvider;
    this.shoppingUseCaseProvider = shoppingUseCaseProvider;
    this.customerBasketAvailabilityUseCaseProvider = customerBasketAvailabilityUseCaseProvider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.deliveryUseCaseProvider = deliveryUseCaseProvider;
    this.shippingUseCaseProvider = shippingUseCaseProvider;
    this.userDaoProvider = userDaoProvider;
    this.orderDaoAsyncProvider = orderDaoAsyncProvider;
    this.paymentUseCaseProvider = paymentUseCaseProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.paymentHelperProvider = paymentHelperProvider;
    this.basketDaoProvider = basketDaoProvider;
    this.inpostUseCaseProvider = inpostUseCaseProvider;
    this.dhlPointDaoProvider = dhlPointDaoProvider;
    this.loadShopsUseCaseProvider = loadShopsUseCaseProvider;
    this.basketHelperProvider = basketHelperProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.giftCardDaoProvider = giftCardDaoProvider;
    this.giftCardMessageHelperProvider = giftCardMessageHelperProvider;
    this.orlenPointsDaoProvider = orlenPointsDaoProvider;
  }

  /**
   * Every call produces a new view model through newInstance() and keeps no reference to the
   * result.
   */
  @Override
  public CheckoutViewModel get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order,
    // starting with loginHelperProvider. If any provider throws, the providers after it are not
    // called and no view model is built.
    return newInstance(loginHelperProvider.get(), bannerUseCaseProvider.get(), shoppingUseCaseProvider.get(), customerBasketAvailabilityUseCaseProvider.get(), deliveryHelperProvider.get(), deliveryUseCaseProvider.get(), shippingUseCaseProvider.get(), userDaoProvider.get(), orderDaoAsyncProvider.get(), paymentUseCaseProvider.get(), availabilityHelperProvider.get(), paymentHelperProvider.get(), basketDaoProvider.get(), inpostUseCaseProvider.get(), dhlPointDaoProvider.get(), loadShopsUseCaseProvider.get(), basketHelperProvider.get(), firebaseAnalyticsProvider.get(), giftCardDaoProvider.get(), giftCardMessageHelperProvider.get(), orlenPointsDaoProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same 21 parameters in the same
   * order. Each call returns a separate factory, and two factories share nothing except the
   * provider objects passed in.
   */
  public static CheckoutViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<BannerUseCase> bannerUseCaseProvider,
      Provider<ShoppingUseCase> shoppingUseCaseProvider,
      Provider<CustomerBasketAvailabilityUseCase> customerBasketAvailabilityUseCaseProvider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<DeliveryUseCase> deliveryUseCaseProvider,
      Provider<ShippingUseCase> shippingUseCaseProvider, Provider<UserDaoV5> userDaoProvider,
      Provider<OrderDaoAsync> orderDaoAsyncProvider, Provider<PaymentUseCase> paymentUseCaseProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<PaymentHelper> paymentHelperProvider, Provider<BasketDao> basketDaoProvider,
      Provider<InpostUseCase> inpostUseCaseProvider, Provider<DhlPointsDao> dhlPointDaoProvider,
      Provider<LoadShopsUseCase> loadShopsUseCaseProvider,
      Provider<BasketRepository> basketHelperProvider,
      Provider<AnalyticsHelper> firebaseAnalyticsProvider,
      Provider<GiftCardDao> giftCardDaoProvider,
      Provider<GiftCardMessageHelper> giftCardMessageHelperProvider,
      Provider<OrlenPointsDao> orlenPointsDaoProvider) {
    // Delegates to the constructor, so create() and a direct constructor call behave identically.
    return new CheckoutViewModel_Factory(loginHelperProvider, bannerUseCaseProvider, shoppingUseCaseProvider, customerBasketAvailabilityUseCaseProvider, deliveryHelperProvider, deliveryUseCaseProvider, shippingUseCaseProvider, userDaoProvider, orderDaoAsyncProvider, paymentUseCaseProvider, availabilityHelperProvider, paymentHelperProvider, basketDaoProvider, inpostUseCaseProvider, dhlPointDaoProvider, loadShopsUseCaseProvider, basketHelperProvider, firebaseAnalyticsProvider, giftCardDaoProvider, giftCardMessageHelperProvider, orlenPointsDaoProvider);
  }

  /**
   * Builds the view model straight from ready dependencies without involving any provider. get()
   * funnels through here, so a change to the view model's dependencies must be mirrored in the
   * fields, the factory constructor, create(), get() and this method, with each dependency keeping
   * the same position.
   */
  public static CheckoutViewModel newInstance(LoginHelper loginHelper,
      BannerUseCase bannerUseCase, ShoppingUseCase shoppingUseCase,
      CustomerBasketAvailabilityUseCase customerBasketAvailabilityUseCase,
      DeliveryHelper deliveryHelper, DeliveryUseCase deliveryUseCase,
      ShippingUseCase shippingUseCase, UserDaoV5 userDao, OrderDaoAsync orderDaoAsync,
      PaymentUseCase paymentUseCase, ProvidersAvailabilityHelper availabilityHelper,
      PaymentHelper paymentHelper, BasketDao basketDao, InpostUseCase inpostUseCase,
      DhlPointsDao dhlPointDao, LoadShopsUseCase loadShopsUseCase, BasketRepository basketHelper,
      AnalyticsHelper firebaseAnalytics, GiftCardDao giftCardDao,
      GiftCardMessageHelper giftCardMessageHelper, OrlenPointsDao orlenPointsDao) {
    // Arguments pass through unchanged and in the order received. No null check or copy happens
    // here, so a null dependency reaches the view model as is.
    return new CheckoutViewModel(loginHelper, bannerUseCase, shoppingUseCase, customerBasketAvailabilityUseCase, deliveryHelper, deliveryUseCase, shippingUseCase, userDao, orderDaoAsync, paymentUseCase, availabilityHelper, paymentHelper, basketDao, inpostUseCase, dhlPointDao, loadShopsUseCase, basketHelper, firebaseAnalytics, giftCardDao, giftCardMessageHelper, orlenPointsDao);
  }
}
