/*
 * Creates TakeAndGoPaymentViewModel instances on demand from thirteen providers held by the
 * factory. Each get() call asks every provider for a value. It passes twelve of those values to
 * newInstance in the order of the view model's constructor parameters. It then hands the
 * thirteenth, the RalmetraGo helper, to TakeAndGoPaymentViewModel_MembersInjector, which assigns
 * it to a field. The factory keeps no view model of its own, so whether dependencies are shared
 * between view models depends only on the providers it was given.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentsDaoV5;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase;
import pl.com.ralmetra.centauros.productsAddingAction.ProductAddingActionManager;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Builds TakeAndGoPaymentViewModel in two stages. Twelve dependencies go through the constructor,
 * and ralmetraGoHelper is set as a field once the object exists.
 */
public final class TakeAndGoPaymentViewModel_Factory implements Factory<TakeAndGoPaymentViewModel> {
  /**
   * Each provider field is read only inside get(), with one call per provider for each view model
   * built; the factory caches nothing itself.
   */
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<PaymentsDaoV5> paymentsDaoV5Provider;

  private final Provider<PaymentDaoAsync> paymentsDaoAsyncProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<ProvidersAvailabilityHelper> availabilityHelperProvider;

  private final Provider<ProductAddingActionManager> productAddingActionManagerProvider;

  private final Provider<ShippingUseCase> shippingUseCaseProvider;

  private final Provider<DeliveryDao> deliveryDaoAsyncProvider;

  private final Provider<ShippingDao> shippingDaoProvider;

  /**
   * Kept apart from the other twelve because its value is assigned to a field after construction
   * instead of being passed to the constructor.
   */
  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs; the
   * parameter order must match the positional call in create().
   */
  public TakeAndGoPaymentViewModel_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<PaymentDao> paymentDaoProvider, Provider<PaymentsDaoV5> paymentsDaoV5Provider,
      Provider<PaymentDaoAsync> paymentsDaoAsyncProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<ShippingUseCase> shippingUseCaseProvider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider, Provider<ShippingDao> shippingDaoProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.paymentsDaoV5Provider = paymentsDaoV5Provider;
    this.paymentsDaoAsyncProvider = paymentsDaoAsyncProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoV5Provider = userDaoV5Provider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.availabilityHelperProvider = availabilityHelperProvider;
    this.productAddingActionManagerProvider = productAddingActionManagerProvider;
    this.shippingUseCaseProvider = shippingUseCaseProvider;
    this.deliveryDaoAsyncProvider = deliveryDaoAsyncProvider;
    this.shippingDaoProvider = shippingDaoProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
  }

  @Override
  public TakeAndGoPaymentViewModel get() {
    // Java evaluates these arguments left to right, so each provider is called before the ones
    // after it in this list. The order must match the view model constructor parameter by
    // parameter. Every argument here has a distinct type, so a misordered argument fails to
    // compile instead of passing the wrong object.
    TakeAndGoPaymentViewModel instance = newInstance(takeAndGoDaoProvider.get(), paymentDaoProvider.get(), paymentsDaoV5Provider.get(), paymentsDaoAsyncProvider.get(), loginHelperProvider.get(), userDaoV5Provider.get(), analyticsHelperProvider.get(), availabilityHelperProvider.get(), productAddingActionManagerProvider.get(), shippingUseCaseProvider.get(), deliveryDaoAsyncProvider.get(), shippingDaoProvider.get());
    // This runs after the constructor returns, so ralmetraGoHelper is still null inside the
    // constructor. It is set before get() hands the instance out.
    TakeAndGoPaymentViewModel_MembersInjector.injectRalmetraGoHelper(instance, ralmetraGoHelperProvider.get());
    // A new object is returned on every call, and the factory keeps no reference to it.
    return instance;
  }

  /**
   * Wraps the thirteen providers in a new factory without checking them, so a null provider only
   * fails when get() later calls it.
   */
  public static TakeAndGoPaymentViewModel_Factory create(
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<PaymentDao> paymentDaoProvider,
      Provider<PaymentsDaoV5> paymentsDaoV5Provider,
      Provider<PaymentDaoAsync> paymentsDaoAsyncProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<AnalyticsHelper> analyticsHelperProvider,
      Provider<ProvidersAvailabilityHelper> availabilityHelperProvider,
      Provider<ProductAddingActionManager> productAddingActionManagerProvider,
      Provider<ShippingUseCase> shippingUseCaseProvider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider, Provider<ShippingDao> shippingDaoProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider) {
    return new TakeAndGoPaymentViewModel_Factory(takeAndGoDaoProvider, paymentDaoProvider, paymentsDaoV5Provider, paymentsDaoAsyncProvider, loginHelperProvider, userDaoV5Provider, analyticsHelperProvider, availabilityHelperProvider, productAddingActionManagerProvider, shippingUseCaseProvider, deliveryDaoAsyncProvider, shippingDaoProvider, ralmetraGoHelperProvider);
  }

  /**
   * Calls the constructor only and sets no fields. A caller using this directly must set
   * ralmetraGoHelper itself, for example through
   * TakeAndGoPaymentViewModel_MembersInjector.injectRalmetraGoHelper.
   */
  public static TakeAndGoPaymentViewModel newInstance(TakeAndGoDao takeAndGoDao,
      PaymentDao paymentDao, PaymentsDaoV5 paymentsDaoV5, PaymentDaoAsync paymentsDaoAsync,
      LoginHelper loginHelper, UserDaoV5 userDaoV5, AnalyticsHelper analyticsHelper,
      ProvidersAvailabilityHelper availabilityHelper,
      ProductAddingActionManager productAddingActionManager, ShippingUseCase shippingUseCase,
      DeliveryDao deliveryDaoAsync, ShippingDao shippingDao) {
    // A plain constructor call that builds the view model from ready objects without any
    // providers.
    return new TakeAndGoPaymentViewModel(takeAndGoDao, paymentDao, paymentsDaoV5, paymentsDaoAsync, loginHelper, userDaoV5, analyticsHelper, availabilityHelper, productAddingActionManager, shippingUseCase, deliveryDaoAsync, shippingDao);
  }
}
