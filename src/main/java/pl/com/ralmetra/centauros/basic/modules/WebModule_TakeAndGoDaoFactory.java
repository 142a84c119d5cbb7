/*
 * Delivers a TakeAndGoDao made by WebModule.takeAndGoDao from a Retrofit looked up at call time,
 * with a null result turned into an exception.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.TakeAndGoDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for TakeAndGoDao, reached through the module method takeAndGoDao. Every get
 * repeats the module call.
 */
public final class WebModule_TakeAndGoDaoFactory implements dagger.internal.Factory<TakeAndGoDao> {
  private final WebModule module;
  /**
   * Only dereferenced inside get, so constructing the factory does not build a Retrofit.
   */
  private final Provider<Retrofit> builderProvider;

  public WebModule_TakeAndGoDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public TakeAndGoDao get() {
    return takeAndGoDao(module, builderProvider.get());
  }

  public static WebModule_TakeAndGoDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_TakeAndGoDaoFactory(module, builderProvider);
  }

  public static TakeAndGoDao takeAndGoDao(WebModule instance, Retrofit builder) {
    // Whatever takeAndGoDao throws passes through unchanged; only a null return is converted into
    // a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.takeAndGoDao(builder));
  }
}
