/*
 * Dagger factory that builds a UserUseCase from two user daos, a LoginHelper and an AvatarUseCase.
 * The four providers are stored unresolved. get pulls each one in turn and passes them to
 * newInstance in the same order as the UserUseCase constructor. Because AvatarUseCase is itself a
 * use case, resolving it may build further objects before the UserUseCase exists.
 */
package pl.com.ralmetra.centauros.profile.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.LoginHelper;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import pl.com.ralmetra.centauros.initialsetup.AvatarUseCase;

public final class UserUseCase_Factory implements Factory<UserUseCase> {
  private final Provider<UserDao> userDaoProvider;

  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<LoginHelper> loginHelperProvider;

  private final Provider<AvatarUseCase> avatarUseCaseProvider;

  public UserUseCase_Factory(Provider<UserDao> userDaoProvider, Provider<UserDaoV5> userDaoV5Provider,
      Provider<LoginHelper> loginHelperProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider) {
    this.userDaoProvider = userDaoProvider;
    this.userDaoV5Provider = userDaoV5Provider;
    this.loginHelperProvider = loginHelperProvider;
    this.avatarUseCaseProvider = avatarUseCaseProvider;
  }

  @Override
  public UserUseCase get() {
    // UserDao and UserDaoV5 are distinct types, so swapping their positions here or in newInstance
    // would fail to compile rather than silently mix them up.
    return newInstance(userDaoProvider.get(), userDaoV5Provider.get(), loginHelperProvider.get(), avatarUseCaseProvider.get());
  }

  public static UserUseCase_Factory create(Provider<UserDao> userDaoProvider,
      Provider<UserDaoV5> userDaoV5Provider, Provider<LoginHelper> loginHelperProvider,
      Provider<AvatarUseCase> avatarUseCaseProvider) {
    return new UserUseCase_Factory(userDaoProvider, userDaoV5Provider, loginHelperProvider, avatarUseCaseProvider);
  }

  public static UserUseCase newInstance(UserDao userDao, UserDaoV5 userDaoV5,
      LoginHelper loginHelper, AvatarUseCase avatarUseCase) {
    return new UserUseCase(userDao, userDaoV5, loginHelper, avatarUseCase);
  }
}
