/*
 * Creates BubbleLotteryAuthTokenUseCase objects for Dagger from an AuthDaoV5 provider and a
 * LoginHelper provider. create only stores the providers. get resolves both at call time and
 * passes them to newInstance, which calls the use case constructor with the DAO first and the
 * login helper second.
 */
package pl.com.ralmetra.centauros.bubbleLottery.utils;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BubbleLotteryAuthTokenUseCase_Factory implements Factory<BubbleLotteryAuthTokenUseCase> {
  private final Provider<AuthDaoV5> authDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  public BubbleLotteryAuthTokenUseCase_Factory(Provider<AuthDaoV5> authDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider) {
    this.authDaoV5Provider = authDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
  }

  // Builds a new use case on every call; no instance is kept here.
  @Override
  public BubbleLotteryAuthTokenUseCase get() {
    return newInstance(authDaoV5Provider.get(), loginHelperProvider.get());
  }

  public static BubbleLotteryAuthTokenUseCase_Factory create(
      Provider<AuthDaoV5> authDaoV5Provider, Provider<LoginHelper> loginHelperProvider) {
    return new BubbleLotteryAuthTokenUseCase_Factory(authDaoV5Provider, loginHelperProvider);
  }

  public static BubbleLotteryAuthTokenUseCase newInstance(AuthDaoV5 authDaoV5,
      LoginHelper loginHelper) {
    return new BubbleLotteryAuthTokenUseCase(authDaoV5, loginHelper);
  }
}
