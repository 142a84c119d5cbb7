/*
 * Builds BeautyAcademyViewModel instances from an AuthDaoV5 and a LoginHelper supplied by
 * providers. create stores the two providers. get asks each provider for a value at call time and
 * passes both to newInstance, which calls the view model constructor directly.
 */
package pl.com.ralmetra.centauros.beatyAcademy;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;

public final class BeautyAcademyViewModel_Factory implements Factory<BeautyAcademyViewModel> {
  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BeautyAcademyViewModel_Factory(Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider) {
    this.authDaoV5Provider = authDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
  }

  @Override
  public BeautyAcademyViewModel get() {
    // The providers are queried on every call, so each get yields a new view model; whether its
    // dependencies are new or shared depends on each provider's scope.
    return newInstance(authDaoV5Provider.get(), loginHelperProvider.get());
  }

  public static BeautyAcademyViewModel_Factory create(Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider) {
    return new BeautyAcademyViewModel_Factory(authDaoV5Provider, loginHelperProvider);
  }

  public static BeautyAcademyViewModel newInstance(AuthDaoV5 authDaoV5, LoginHelper loginHelper) {
    return new BeautyAcademyViewModel(authDaoV5, loginHelper);
  }
}
