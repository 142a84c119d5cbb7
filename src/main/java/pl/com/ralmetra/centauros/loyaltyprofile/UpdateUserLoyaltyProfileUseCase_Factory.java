/*
 * Builds UpdateUserLoyaltyProfileUseCase objects for Dagger from a UserDao and a LoginHelper. On
 * each get(), the factory asks both stored providers for a value and passes them to newInstance,
 * which calls the constructor. create builds the factory from providers, and newInstance alone
 * builds the use case from ready dependencies.
 */
package pl.com.ralmetra.centauros.loyaltyprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

public final class UpdateUserLoyaltyProfileUseCase_Factory implements Factory<UpdateUserLoyaltyProfileUseCase> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public UpdateUserLoyaltyProfileUseCase_Factory(Provider<UserDao> userDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public UpdateUserLoyaltyProfileUseCase get() {
    // No instance is cached, so every get() yields a new use case.
    return newInstance(userDaoProvider.get(), loginHelperProvider.get());
  }

  public static UpdateUserLoyaltyProfileUseCase_Factory create(
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    return new UpdateUserLoyaltyProfileUseCase_Factory(userDaoProvider, loginHelperProvider);
  }

  public static UpdateUserLoyaltyProfileUseCase newInstance(UserDao userDao,
      LoginHelper loginHelper) {
    return new UpdateUserLoyaltyProfileUseCase(userDao, loginHelper);
  }
}
