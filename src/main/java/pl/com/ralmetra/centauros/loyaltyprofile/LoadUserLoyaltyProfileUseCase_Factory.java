/*
 * Builds LoadUserLoyaltyProfileUseCase objects for Dagger from a UserDao and a LoginHelper. On
 * each get(), the factory asks both stored providers for a value and hands them to newInstance,
 * which calls the constructor. create builds the factory from providers, and newInstance alone
 * builds the use case from ready dependencies.
 */
package pl.com.ralmetra.centauros.loyaltyprofile;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

public final class LoadUserLoyaltyProfileUseCase_Factory implements Factory<LoadUserLoyaltyProfileUseCase> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public LoadUserLoyaltyProfileUseCase_Factory(Provider<UserDao> userDaoProvider,
      Provider<LoginHelper> loginHelperProvider) {
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public LoadUserLoyaltyProfileUseCase get() {
    // Nothing is cached here, so each get() returns a new use case.
    return newInstance(userDaoProvider.get(), loginHelperProvider.get());
  }

  public static LoadUserLoyaltyProfileUseCase_Factory create(
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    return new LoadUserLoyaltyProfileUseCase_Factory(userDaoProvider, loginHelperProvider);
  }

  public static LoadUserLoyaltyProfileUseCase newInstance(UserDao userDao,
      LoginHelper loginHelper) {
    return new LoadUserLoyaltyProfileUseCase(userDao, loginHelper);
  }
}
