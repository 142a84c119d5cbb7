/*
 * Creates an AuthDaoV5 from a Retrofit via the authDaoV5 method of the WebModule passed to the
 * constructor or create.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AuthDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for AuthDaoV5, reached through the module method authDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_AuthDaoV5Factory implements dagger.internal.Factory<AuthDaoV5> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_AuthDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AuthDaoV5 get() {
    // Resolves the Retrofit first and then calls the module, so an exception from the provider
    // means the module is never called.
    return authDaoV5(module, builderProvider.get());
  }

  public static WebModule_AuthDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_AuthDaoV5Factory(module, builderProvider);
  }

  public static AuthDaoV5 authDaoV5(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.authDaoV5(builder));
  }
}
