/*
 * Creates RossneResignViewModel objects from three providers: RossneDao, LoginHelper and UserDao.
 * Each get call takes one value from every provider and passes them to newInstance in that order,
 * and newInstance runs the view model constructor. create offers a static path to the factory for
 * wiring code.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

public final class RossneResignViewModel_Factory implements Factory<RossneResignViewModel> {
  private final Provider<RossneDao> rossneDaoProvider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDao> userDaoProvider;

  public RossneResignViewModel_Factory(Provider<RossneDao> rossneDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UserDao> userDaoProvider) {
    this.rossneDaoProvider = rossneDaoProvider;
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public RossneResignViewModel get() {
    // Argument order must match the constructor: the DAO first, then the login helper, then the
    // user DAO. Nothing is cached, so every call returns a new view model.
    return newInstance(rossneDaoProvider.get(), loginHelperProvider.get(), userDaoProvider.get());
  }

  public static RossneResignViewModel_Factory create(Provider<RossneDao> rossneDaoProvider,
      Provider<LoginHelper> loginHelperProvider, Provider<UserDao> userDaoProvider) {
    return new RossneResignViewModel_Factory(rossneDaoProvider, loginHelperProvider, userDaoProvider);
  }

  public static RossneResignViewModel newInstance(RossneDao rossneDao, LoginHelper loginHelper,
      UserDao userDao) {
    return new RossneResignViewModel(rossneDao, loginHelper, userDao);
  }
}
