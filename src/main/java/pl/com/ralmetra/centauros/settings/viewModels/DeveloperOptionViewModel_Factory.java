/*
 * Creates DeveloperOptionViewModel instances for Dagger from two providers, a LoginHelper and a
 * UserDaoV5. Each call to get() resolves both providers and passes them to newInstance, which runs
 * the view model constructor. create() is a static alternative to the constructor.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperOptionViewModel_Factory implements Factory<DeveloperOptionViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDaoV5> userDaoV5Provider;

  public DeveloperOptionViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDaoV5> userDaoV5Provider) {
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoV5Provider = userDaoV5Provider;
  }

  @Override
  public DeveloperOptionViewModel get() {
    // The login helper is resolved before the user DAO, which matches the constructor's parameter
    // order.
    return newInstance(loginHelperProvider.get(), userDaoV5Provider.get());
  }

  public static DeveloperOptionViewModel_Factory create(
      Provider<LoginHelper> loginHelperProvider, Provider<UserDaoV5> userDaoV5Provider) {
    return new DeveloperOptionViewModel_Factory(loginHelperProvider, userDaoV5Provider);
  }

  // Can be called directly with ready objects, bypassing the providers entirely.
  public static DeveloperOptionViewModel newInstance(LoginHelper loginHelper, UserDaoV5 userDaoV5) {
    return new DeveloperOptionViewModel(loginHelper, userDaoV5);
  }
}
