/*
 * Builds LoginFormViewModel instances for Dagger from an AuthDaoV5 and a LoginHelper. The factory
 * holds Providers rather than values, so each get() call pulls its dependencies again and
 * constructs a new view model. newInstance is the static path that takes values that are already
 * built.
 */
package pl.com.ralmetra.centauros.login;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;

public final class LoginFormViewModel_Factory implements Factory<LoginFormViewModel> {
  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  public LoginFormViewModel_Factory(Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider) {
    this.authDaoV5Provider = authDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public LoginFormViewModel get() {
    // Fetches the dependencies in constructor order, AuthDaoV5 first and then LoginHelper.
    return newInstance(authDaoV5Provider.get(), loginHelperProvider.get());
  }

  public static LoginFormViewModel_Factory create(Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider) {
    return new LoginFormViewModel_Factory(authDaoV5Provider, loginHelperProvider);
  }

  /**
   * Public and static, so code that already holds both values can build the view model without any
   * Provider.
   */
  public static LoginFormViewModel newInstance(AuthDaoV5 authDaoV5, LoginHelper loginHelper) {
    return new LoginFormViewModel(authDaoV5, loginHelper);
  }
}
