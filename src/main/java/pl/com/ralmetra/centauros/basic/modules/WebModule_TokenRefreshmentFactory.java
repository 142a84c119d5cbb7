/*
 * Supplies the AuthDaoV5 that WebModule.tokenRefreshment makes from a Retrofit. It requests that
 * Retrofit from retrofitProvider on each get and refuses a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for AuthDaoV5, reached through the module method tokenRefreshment. Every get
 * repeats the module call.
 */
public final class WebModule_TokenRefreshmentFactory implements dagger.internal.Factory<AuthDaoV5> {
  private final WebModule module;
  /**
   * Named retrofitProvider here, unlike builderProvider in the other WebModule factories, but it
   * plays the same part: one Retrofit request per get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public WebModule_TokenRefreshmentFactory(WebModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AuthDaoV5 get() {
    return tokenRefreshment(module, retrofitProvider.get());
  }

  public static WebModule_TokenRefreshmentFactory create(WebModule module, Provider<Retrofit> retrofitProvider) {
    return new WebModule_TokenRefreshmentFactory(module, retrofitProvider);
  }

  /**
   * Returns the module's AuthDaoV5 as is when it is not null; a null becomes a
   * NullPointerException.
   */
  public static AuthDaoV5 tokenRefreshment(WebModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.tokenRefreshment(retrofit));
  }
}
