/*
 * Builds a RalmetraGoDataProfileViewModel from seven dependency providers. The constructor or the
 * static create() stores the providers. get() resolves one object from each and passes them to
 * newInstance(), which calls the view model constructor. Tests or other callers holding ready
 * dependencies can use newInstance() directly. The only retained state is the final provider
 * references.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.PaymentDaoAsync;
import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase;
import pl.com.ralmetra.centauros.ralmetraGo.interfaces.RalmetraGoHelperInterface;

/**
 * Builds a RalmetraGoDataProfileViewModel from seven providers. Every get() constructs a new view
 * model, and no instance is kept here.
 */
public final class RalmetraGoDataProfileViewModel_Factory implements Factory<RalmetraGoDataProfileViewModel> {
  /**
   * Set once by the constructor and never reassigned. Every get() calls each provider again, so
   * sharing a dependency between view models depends only on how that provider is scoped.
   */
  private final Provider<TakeAndGoDao> takeAndGoDaoProvider;

  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<PaymentDao> paymentDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider;

  private final Provider<ShippingUseCase> shippingUseCaseProvider;

  private final Provider<PaymentDaoAsync> paymentDaoAsyncProvider;

  public RalmetraGoDataProfileViewModel_Factory(Provider<TakeAndGoDao> takeAndGoDaoProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<PaymentDao> paymentDaoProvider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<ShippingUseCase> shippingUseCaseProvider,
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider) {
    // Only stores references and calls no provider. A null provider is not rejected here and would
    // fail with a NullPointerException inside get().
    this.takeAndGoDaoProvider = takeAndGoDaoProvider;
    this.userDaoV5Provider = userDaoV5Provider;
    this.paymentDaoProvider = paymentDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.ralmetraGoHelperProvider = ralmetraGoHelperProvider;
    this.shippingUseCaseProvider = shippingUseCaseProvider;
    this.paymentDaoAsyncProvider = paymentDaoAsyncProvider;
  }

  @Override
  public RalmetraGoDataProfileViewModel get() {
    // The arguments are resolved left to right, starting with the take-and-go DAO and ending with
    // the async payment DAO. An exception from any provider stops resolution, and no view model is
    // built. The order must follow newInstance's parameters, but since all seven types differ, a
    // mismatch would not compile.
    return newInstance(takeAndGoDaoProvider.get(), userDaoV5Provider.get(), paymentDaoProvider.get(), loginHelperProvider.get(), ralmetraGoHelperProvider.get(), shippingUseCaseProvider.get(), paymentDaoAsyncProvider.get());
  }

  /**
   * Static equivalent of the constructor that returns a fresh factory on each call and caches
   * nothing.
   */
  public static RalmetraGoDataProfileViewModel_Factory create(
      Provider<TakeAndGoDao> takeAndGoDaoProvider, Provider<UserDaoV5> userDaoV5Provider,
      Provider<PaymentDao> paymentDaoProvider, Provider<LoginHelper> loginHelperProvider,
      Provider<RalmetraGoHelperInterface> ralmetraGoHelperProvider,
      Provider<ShippingUseCase> shippingUseCaseProvider,
      Provider<PaymentDaoAsync> paymentDaoAsyncProvider) {
    return new RalmetraGoDataProfileViewModel_Factory(takeAndGoDaoProvider, userDaoV5Provider, paymentDaoProvider, loginHelperProvider, ralmetraGoHelperProvider, shippingUseCaseProvider, paymentDaoAsyncProvider);
  }

  /**
   * Bypasses the providers, so the view model gets exactly these seven references. Two calls with
   * the same arguments still produce two separate view models.
   */
  public static RalmetraGoDataProfileViewModel newInstance(TakeAndGoDao takeAndGoDao,
      UserDaoV5 userDaoV5, PaymentDao paymentDao, LoginHelper loginHelper,
      RalmetraGoHelperInterface ralmetraGoHelper, ShippingUseCase shippingUseCase,
      PaymentDaoAsync paymentDaoAsync) {
    return new RalmetraGoDataProfileViewModel(takeAndGoDao, userDaoV5, paymentDao, loginHelper, ralmetraGoHelper, shippingUseCase, paymentDaoAsync);
  }
}
