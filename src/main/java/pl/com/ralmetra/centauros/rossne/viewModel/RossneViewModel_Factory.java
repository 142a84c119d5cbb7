/*
 * Supplies RossneViewModel objects from a LoginHelper provider and a UserDao provider. Each get
 * call reads both providers and forwards the values to newInstance, which calls the view model
 * constructor. create is a static way to build the factory.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

public final class RossneViewModel_Factory implements Factory<RossneViewModel> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDao> userDaoProvider;

  public RossneViewModel_Factory(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDao> userDaoProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public RossneViewModel get() {
    // A new view model is built on each call. The login helper is read first, matching the
    // constructor's parameter order.
    return newInstance(loginHelperProvider.get(), userDaoProvider.get());
  }

  public static RossneViewModel_Factory create(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDao> userDaoProvider) {
    return new RossneViewModel_Factory(loginHelperProvider, userDaoProvider);
  }

  public static RossneViewModel newInstance(LoginHelper loginHelper, UserDao userDao) {
    return new RossneViewModel(loginHelper, userDao);
  }
}
