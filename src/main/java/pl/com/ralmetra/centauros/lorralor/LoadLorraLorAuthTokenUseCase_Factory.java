/*
 * Builds LoadLorraLorAuthTokenUseCase objects for injection from an AuthDaoV5 provider and a
 * LoginHelper provider. get() fetches one value from each and passes them to newInstance, which
 * calls the use case constructor. create() wraps two providers in a new factory. Nothing is
 * cached, so each get() returns a new use case.
 */
package pl.com.ralmetra.centauros.lorralor;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;

public final class LoadLorraLorAuthTokenUseCase_Factory implements Factory<LoadLorraLorAuthTokenUseCase> {
  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  public LoadLorraLorAuthTokenUseCase_Factory(Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider) {
    this.authDaoV5Provider = authDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public LoadLorraLorAuthTokenUseCase get() {
    // The dao provider is read first. If it throws, the LoginHelper provider is never asked and no
    // use case is built.
    return newInstance(authDaoV5Provider.get(), loginHelperProvider.get());
  }

  public static LoadLorraLorAuthTokenUseCase_Factory create(
      Provider<AuthDaoV5> authDaoV5Provider, Provider<LoginHelper> loginHelperProvider) {
    return new LoadLorraLorAuthTokenUseCase_Factory(authDaoV5Provider, loginHelperProvider);
  }

  public static LoadLorraLorAuthTokenUseCase newInstance(AuthDaoV5 authDaoV5,
      LoginHelper loginHelper) {
    // Argument order follows the use case constructor: the dao first, then the login helper.
    return new LoadLorraLorAuthTokenUseCase(authDaoV5, loginHelper);
  }
}
