/*
 * Builds a RossneChangeStatusViewModel for Dagger from three providers: RossneDao, UserDao and
 * LoginHelper. get resolves all three at call time and passes them to newInstance, which runs the
 * constructor. create wraps the providers in a new factory.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RossneChangeStatusViewModel_Factory implements Factory<RossneChangeStatusViewModel> {
  private final Provider<RossneDao> rossneDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  public RossneChangeStatusViewModel_Factory(Provider<RossneDao> rossneDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    this.rossneDaoProvider = rossneDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public RossneChangeStatusViewModel get() {
    // Produces a fresh view model on every call. The order RossneDao, UserDao, LoginHelper must
    // match the constructor's parameters.
    return newInstance(rossneDaoProvider.get(), userDaoProvider.get(), loginHelperProvider.get());
  }

  public static RossneChangeStatusViewModel_Factory create(Provider<RossneDao> rossneDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<LoginHelper> loginHelperProvider) {
    return new RossneChangeStatusViewModel_Factory(rossneDaoProvider, userDaoProvider, loginHelperProvider);
  }

  // Usable directly when the three dependencies are already resolved, bypassing the providers.
  public static RossneChangeStatusViewModel newInstance(RossneDao rossneDao, UserDao userDao,
      LoginHelper loginHelper) {
    return new RossneChangeStatusViewModel(rossneDao, userDao, loginHelper);
  }
}
