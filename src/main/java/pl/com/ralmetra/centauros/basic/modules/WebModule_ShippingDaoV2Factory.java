/*
 * Hands out ShippingDaoAsync objects that the module builds from a Retrofit obtained per call; a
 * null from the module becomes an exception.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShippingDaoAsync;
import retrofit2.Retrofit;

/**
 * Dagger factory for ShippingDaoAsync, reached through the module method shippingDaoV2. Every get
 * repeats the module call.
 */
public final class WebModule_ShippingDaoV2Factory implements dagger.internal.Factory<ShippingDaoAsync> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ShippingDaoV2Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShippingDaoAsync get() {
    // Each call runs the module method again, and nothing here caches the ShippingDaoAsync, so any
    // reuse must come from the module or the provider.
    return shippingDaoV2(module, builderProvider.get());
  }

  public static WebModule_ShippingDaoV2Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ShippingDaoV2Factory(module, builderProvider);
  }

  /**
   * The parameter named builder is the Retrofit itself, passed straight through to shippingDaoV2.
   */
  public static ShippingDaoAsync shippingDaoV2(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.shippingDaoV2(builder));
  }
}
