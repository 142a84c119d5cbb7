/*
 * Supplies a RossneServiceDaoV5 by handing a Retrofit from its provider to
 * WebModule.rossneServiceDa0V5 and refusing a null result; the factory holds no state beyond the
 * module and the provider.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RossneServiceDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for RossneServiceDaoV5, reached through the module method rossneServiceDa0V5. Every get
 * repeats the module call.
 */
public final class WebModule_RossneServiceDa0V5Factory implements dagger.internal.Factory<RossneServiceDaoV5> {
  private final WebModule module;
  /**
   * Read lazily: nothing is taken from this provider until get runs.
   */
  private final Provider<Retrofit> builderProvider;

  public WebModule_RossneServiceDa0V5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public RossneServiceDaoV5 get() {
    return rossneServiceDa0V5(module, builderProvider.get());
  }

  public static WebModule_RossneServiceDa0V5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_RossneServiceDa0V5Factory(module, builderProvider);
  }

  /**
   * Static, so a caller already holding the module and a Retrofit can build the DAO without a
   * factory; a null from the module method ends in a NullPointerException.
   */
  public static RossneServiceDaoV5 rossneServiceDa0V5(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.rossneServiceDa0V5(builder));
  }
}
