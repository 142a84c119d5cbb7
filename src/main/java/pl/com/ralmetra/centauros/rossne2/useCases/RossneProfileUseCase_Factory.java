/*
 * Builds RossneProfileUseCase objects from seven providers. Two providers yield the linked-user
 * and newsletter use cases nested in RossneSettingsUseCase. The others yield a UserUseCase, a
 * ProductDaoV5, delivery and login helpers, and a UrlManager. get() pulls one value from each
 * provider and hands them to newInstance, which calls the constructor; create and the constructor
 * only keep the providers.
 */
package pl.com.ralmetra.centauros.rossne2.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.DeliveryHelper;
import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.modules.client.UrlManager;
import pl.com.ralmetra.centauros.basic.webApi.dao.ProductDaoV5;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase.RossneLinkedUserUseCase;
import pl.com.ralmetra.centauros.rossne2.useCases.RossneSettingsUseCase.RossneNewsletterUserUseCase;

/**
 * Implements Dagger's Factory, and each get() call yields a new RossneProfileUseCase rather than a
 * cached one.
 */
public final class RossneProfileUseCase_Factory implements Factory<RossneProfileUseCase> {
  private final Provider<RossneLinkedUserUseCase> rossneLinkedUserUseCaseProvider;

  private final Provider<RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<ProductDaoV5> productDaoV5Provider;

  private final Provider<DeliveryHelper> deliveryHelperProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UrlManager> urlManagerProvider;

  /**
   * Keeps the providers without calling them, so building the factory creates no dependencies, and
   * a null provider fails only when get() runs.
   */
  public RossneProfileUseCase_Factory(
      Provider<RossneLinkedUserUseCase> rossneLinkedUserUseCaseProvider,
      Provider<RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UrlManager> urlManagerProvider) {
    this.rossneLinkedUserUseCaseProvider = rossneLinkedUserUseCaseProvider;
    this.rossneNewsletterUserUseCaseProvider = rossneNewsletterUserUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.productDaoV5Provider = productDaoV5Provider;
    this.deliveryHelperProvider = deliveryHelperProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.urlManagerProvider = urlManagerProvider;
  }

  /**
   * Example: two calls to get() give two distinct RossneProfileUseCase objects and call each of
   * the seven providers twice. Within one call the arguments are fetched left to right, starting
   * with the linked-user provider.
   */
  @Override
  public RossneProfileUseCase get() {
    return newInstance(rossneLinkedUserUseCaseProvider.get(), rossneNewsletterUserUseCaseProvider.get(), userUseCaseProvider.get(), productDaoV5Provider.get(), deliveryHelperProvider.get(), loginHelperProvider.get(), urlManagerProvider.get());
  }

  public static RossneProfileUseCase_Factory create(
      Provider<RossneLinkedUserUseCase> rossneLinkedUserUseCaseProvider,
      Provider<RossneNewsletterUserUseCase> rossneNewsletterUserUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider, Provider<ProductDaoV5> productDaoV5Provider,
      Provider<DeliveryHelper> deliveryHelperProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UrlManager> urlManagerProvider) {
    return new RossneProfileUseCase_Factory(rossneLinkedUserUseCaseProvider, rossneNewsletterUserUseCaseProvider, userUseCaseProvider, productDaoV5Provider, deliveryHelperProvider, loginHelperProvider, urlManagerProvider);
  }

  /**
   * Lets callers that already hold all seven dependencies build the use case without providers;
   * the argument order is the constructor's.
   */
  public static RossneProfileUseCase newInstance(
      RossneLinkedUserUseCase rossneLinkedUserUseCase,
      RossneNewsletterUserUseCase rossneNewsletterUserUseCase, UserUseCase userUseCase,
      ProductDaoV5 productDaoV5, DeliveryHelper deliveryHelper, LoginHelper loginHelper,
      UrlManager urlManager) {
    return new RossneProfileUseCase(rossneLinkedUserUseCase, rossneNewsletterUserUseCase, userUseCase, productDaoV5, deliveryHelper, loginHelper, urlManager);
  }
}
