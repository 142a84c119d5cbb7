/*
 * Dagger factory for PhoneVerificationViewModel. The constructor only stores three providers. Each
 * get() call pulls one value from every provider and passes them to newInstance, which calls the
 * view model constructor. create() is the static way to build the factory from providers.
 * newInstance can also be called directly when the dependencies are already resolved.
 */
package pl.com.ralmetra.centauros.phoneVerification;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.settings.domain.EditProfileValidator;

public final class PhoneVerificationViewModel_Factory implements Factory<PhoneVerificationViewModel> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<EditProfileValidator> validatorProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public PhoneVerificationViewModel_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<EditProfileValidator> validatorProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.validatorProvider = validatorProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public PhoneVerificationViewModel get() {
    // Providers are queried on every get() call, not when the factory is built, so each
    // dependency's provider alone decides whether it is shared or new. The argument order must
    // match the view model constructor: DAO, validator, then login helper.
    return newInstance(userDaoV5Provider.get(), validatorProvider.get(), loginHelperProvider.get());
  }

  public static PhoneVerificationViewModel_Factory create(Provider<UserDaoV5> userDaoV5Provider,
      Provider<EditProfileValidator> validatorProvider,
      Provider<LoginHelper> loginHelperProvider) {
    return new PhoneVerificationViewModel_Factory(userDaoV5Provider, validatorProvider, loginHelperProvider);
  }

  /**
   * Skips the providers entirely; the caller owns the three instances passed in.
   */
  public static PhoneVerificationViewModel newInstance(UserDaoV5 userDaoV5,
      EditProfileValidator validator, LoginHelper loginHelper) {
    return new PhoneVerificationViewModel(userDaoV5, validator, loginHelper);
  }
}
