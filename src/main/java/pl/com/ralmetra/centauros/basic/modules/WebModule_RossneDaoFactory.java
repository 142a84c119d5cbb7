/*
 * Supplies a RossneDao on demand. It passes a Retrofit, fetched from its provider at call time, to
 * WebModule.rossneDao and rejects a null result.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RossneDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for RossneDao, reached through the module method rossneDao. Every get
 * repeats the module call.
 */
public final class WebModule_RossneDaoFactory implements dagger.internal.Factory<RossneDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_RossneDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RossneDao get() {
    // The Retrofit is fetched anew on each get, so whether calls share one instance depends on the
    // provider given to the constructor.
    return rossneDao(module, builderProvider.get());
  }

  public static WebModule_RossneDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_RossneDaoFactory(module, builderProvider);
  }

  public static RossneDao rossneDao(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // get never hands out null.
    return Preconditions.checkNotNullFromProvides(instance.rossneDao(builder));
  }
}
