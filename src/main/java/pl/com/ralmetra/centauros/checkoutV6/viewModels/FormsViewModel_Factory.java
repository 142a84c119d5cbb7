/*
 * Builds FormsViewModel objects for Dagger in two steps. get() first passes LoginHelper,
 * ShippingDao, ShippingUseCase and DeliveryDao to the constructor through newInstance. It then
 * sets the analyticsHelper field through FormsViewModel_MembersInjector. All five providers are
 * captured when create or the public constructor runs.
 */
package pl.com.ralmetra.centauros.checkoutV6.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.analytics.AnalyticsHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDao;
import pl.com.ralmetra.centauros.checkoutV6.usecase.ShippingUseCase;

public final class FormsViewModel_Factory implements Factory<FormsViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<ShippingDao> shippingDaoProvider;

  private final Provider<ShippingUseCase> shippingUseCaseProvider;

  /**
   * Typed as a DeliveryDao provider, and its value fills the constructor's deliveryDaoAsync
   * parameter.
   */
  private final Provider<DeliveryDao> deliveryDaoAsyncProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  public FormsViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<ShippingDao> shippingDaoProvider, Provider<ShippingUseCase> shippingUseCaseProvider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.shippingDaoProvider = shippingDaoProvider;
    this.shippingUseCaseProvider = shippingUseCaseProvider;
    this.deliveryDaoAsyncProvider = deliveryDaoAsyncProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
  }

  @Override
  public FormsViewModel get() {
    // Constructor arguments are fetched in parameter order, and analyticsHelper is not among them.
    FormsViewModel instance = newInstance(loginHelperProvider.get(), shippingDaoProvider.get(), shippingUseCaseProvider.get(), deliveryDaoAsyncProvider.get());
    // Field injection runs only after the constructor returns, so neither the constructor nor
    // anything it starts can rely on analyticsHelper having been set by injection.
    FormsViewModel_MembersInjector.injectAnalyticsHelper(instance, analyticsHelperProvider.get());
    return instance;
  }

  public static FormsViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<ShippingDao> shippingDaoProvider, Provider<ShippingUseCase> shippingUseCaseProvider,
      Provider<DeliveryDao> deliveryDaoAsyncProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider) {
    return new FormsViewModel_Factory(loginHelperProvider, shippingDaoProvider, shippingUseCaseProvider, deliveryDaoAsyncProvider, analyticsHelperProvider);
  }

  /**
   * Unlike get(), this does not inject analyticsHelper; code that builds a view model through it
   * must call FormsViewModel_MembersInjector.injectAnalyticsHelper itself.
   */
  public static FormsViewModel newInstance(LoginHelper loginHelper, ShippingDao shippingDao,
      ShippingUseCase shippingUseCase, DeliveryDao deliveryDaoAsync) {
    return new FormsViewModel(loginHelper, shippingDao, shippingUseCase, deliveryDaoAsync);
  }
}
