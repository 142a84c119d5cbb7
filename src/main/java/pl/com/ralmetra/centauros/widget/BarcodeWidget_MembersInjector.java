/*
 * Fills BarcodeWidget's injected fields from two providers. create wraps a LoginHelper provider
 * and a UserDao provider. injectMembers takes one value from each and writes it through the static
 * setters, the login helper first and then the DAO. The setters assign the fields directly, so
 * those fields must stay visible to this package.
 */
package pl.com.ralmetra.centauros.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;

public final class BarcodeWidget_MembersInjector implements MembersInjector<BarcodeWidget> {
  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<UserDao> userDaoProvider;

  public BarcodeWidget_MembersInjector(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDao> userDaoProvider) {
    this.loginHelperProvider = loginHelperProvider;
    this.userDaoProvider = userDaoProvider;
  }

  public static MembersInjector<BarcodeWidget> create(Provider<LoginHelper> loginHelperProvider,
      Provider<UserDao> userDaoProvider) {
    return new BarcodeWidget_MembersInjector(loginHelperProvider, userDaoProvider);
  }

  @Override
  public void injectMembers(BarcodeWidget instance) {
    // Each call takes fresh values from both providers.
    injectLoginHelper(instance, loginHelperProvider.get());
    injectUserDao(instance, userDaoProvider.get());
  }

  public static void injectLoginHelper(BarcodeWidget instance, LoginHelper loginHelper) {
    instance.loginHelper = loginHelper;
  }

  public static void injectUserDao(BarcodeWidget instance, UserDao userDao) {
    instance.userDao = userDao;
  }
}
