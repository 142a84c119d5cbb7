/*
 * Builds a BledDao through the bledoDao method of a stored WebModule, using a Retrofit taken from
 * its provider each time get runs.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BledDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for BledDao, reached through the module method bledoDao. Every get
 * repeats the module call.
 */
public final class WebModule_BledoDaoFactory implements dagger.internal.Factory<BledDao> {
  /**
   * Shared by every get; the factory never replaces this module reference.
   */
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_BledoDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BledDao get() {
    return bledoDao(module, builderProvider.get());
  }

  public static WebModule_BledoDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_BledoDaoFactory(module, builderProvider);
  }

  public static BledDao bledoDao(WebModule instance, Retrofit builder) {
    // Passing the module as instance lets this method be called with any WebModule; a null DAO
    // raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.bledoDao(builder));
  }
}
