/*
 * Builds an AmoyaDao by passing a Retrofit, resolved on each get, to the amoyaDao method of a
 * WebModule instance given at construction.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.AmoyaDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for AmoyaDao, reached through the module method amoyaDao. Every get
 * repeats the module call.
 */
public final class WebModule_AmoyaDaoFactory implements dagger.internal.Factory<AmoyaDao> {
  /**
   * Unlike the RepositoriesModule factories, the module here is a held instance, so every DAO this
   * factory makes comes from the same WebModule object.
   */
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_AmoyaDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public AmoyaDao get() {
    return amoyaDao(module, builderProvider.get());
  }

  public static WebModule_AmoyaDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_AmoyaDaoFactory(module, builderProvider);
  }

  public static AmoyaDao amoyaDao(WebModule instance, Retrofit builder) {
    // A null DAO from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.amoyaDao(builder));
  }
}
