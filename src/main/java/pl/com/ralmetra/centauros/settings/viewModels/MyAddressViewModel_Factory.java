/*
 * Creates MyAddressViewModel instances for Dagger from four providers: a LoginHelper, a UserDaoV5,
 * a DeliveryDao and a UserUseCase. The providers are stored by the constructor or create(). Each
 * get() resolves all four and passes them to newInstance, which calls the view model constructor.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.DeliveryDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAddressViewModel_Factory implements Factory<MyAddressViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDaoV5> userDaoProvider;

  // Typed as DeliveryDao; the field and parameter names are kept as they stand.
  private final Provider<DeliveryDao> deliveryDaoAsyncProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public MyAddressViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDaoV5> userDaoProvider, Provider<DeliveryDao> deliveryDaoAsyncProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoProvider = userDaoProvider;
    this.deliveryDaoAsyncProvider = deliveryDaoAsyncProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public MyAddressViewModel get() {
    // Resolution order is login helper, user DAO, delivery DAO, then user use case, matching the
    // constructor. An exception from any provider stops construction.
    return newInstance(loginHelperProvider.get(), userDaoProvider.get(), deliveryDaoAsyncProvider.get(), userUseCaseProvider.get());
  }

  // Static alternative to the constructor that returns a fresh factory on every call.
  public static MyAddressViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDaoV5> userDaoProvider, Provider<DeliveryDao> deliveryDaoAsyncProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new MyAddressViewModel_Factory(loginHelperProvider, userDaoProvider, deliveryDaoAsyncProvider, userUseCaseProvider);
  }

  // The parameter order must track MyAddressViewModel's constructor exactly, because arguments are
  // passed through positionally.
  public static MyAddressViewModel newInstance(LoginHelper loginHelper, UserDaoV5 userDao,
      DeliveryDao deliveryDaoAsync, UserUseCase userUseCase) {
    return new MyAddressViewModel(loginHelper, userDao, deliveryDaoAsync, userUseCase);
  }
}
