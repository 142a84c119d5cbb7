/*
 * Returns a UserDaoV5 built by WebModule.userDaoV5 from a Retrofit fetched per call; the result is
 * never null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.UserDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for UserDaoV5, reached through the module method userDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_UserDaoV5Factory implements dagger.internal.Factory<UserDaoV5> {
  /**
   * Shared by every get; the factory never replaces it.
   */
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_UserDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public UserDaoV5 get() {
    return userDaoV5(module, builderProvider.get());
  }

  public static WebModule_UserDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_UserDaoV5Factory(module, builderProvider);
  }

  public static UserDaoV5 userDaoV5(WebModule instance, Retrofit builder) {
    // Calls userDaoV5 once per invocation and forwards its non-null result.
    return Preconditions.checkNotNullFromProvides(instance.userDaoV5(builder));
  }
}
