/*
 * Makes a UserDao on each get by giving WebModule.userDao a Retrofit obtained from the provider,
 * rejecting null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.UserDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for UserDao, reached through the module method userDao. Every get
 * repeats the module call.
 */
public final class WebModule_UserDaoFactory implements dagger.internal.Factory<UserDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_UserDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public UserDao get() {
    // The provider is queried before userDao runs, so a failure there stops the call before the
    // module is touched.
    return userDao(module, builderProvider.get());
  }

  public static WebModule_UserDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_UserDaoFactory(module, builderProvider);
  }

  public static UserDao userDao(WebModule instance, Retrofit builder) {
    // Non-null results are returned unchanged; null leads to a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.userDao(builder));
  }
}
