/*
 * Builds AvatarUseCase objects for Dagger by taking a UserDaoV5 and a Context from the two stored
 * providers each time get runs. The values are passed straight to the AvatarUseCase constructor.
 */
package pl.com.ralmetra.centauros.initialsetup;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AvatarUseCase_Factory implements Factory<AvatarUseCase> {
  private final Provider<UserDaoV5> userDaoV5Provider;

  private final Provider<Context> contextProvider;

  public AvatarUseCase_Factory(Provider<UserDaoV5> userDaoV5Provider,
      Provider<Context> contextProvider) {
    this.userDaoV5Provider = userDaoV5Provider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AvatarUseCase get() {
    // Each call builds a new AvatarUseCase, and this factory keeps no instance between calls.
    return newInstance(userDaoV5Provider.get(), contextProvider.get());
  }

  public static AvatarUseCase_Factory create(Provider<UserDaoV5> userDaoV5Provider,
      Provider<Context> contextProvider) {
    return new AvatarUseCase_Factory(userDaoV5Provider, contextProvider);
  }

  // This path skips the providers, so callers that already hold both dependencies can build the
  // use case directly.
  public static AvatarUseCase newInstance(UserDaoV5 userDaoV5, Context context) {
    return new AvatarUseCase(userDaoV5, context);
  }
}
