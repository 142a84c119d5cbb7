/*
 * Produces a ShopDaoV5 by calling WebModule.shopDaoV5 with a Retrofit drawn from the provider,
 * failing with a NullPointerException if the module returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShopDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for ShopDaoV5, reached through the module method shopDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_ShopDaoV5Factory implements dagger.internal.Factory<ShopDaoV5> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ShopDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShopDaoV5 get() {
    // Two gets ask the provider twice and run the module method twice, giving two results unless
    // the module or provider returns shared objects.
    return shopDaoV5(module, builderProvider.get());
  }

  public static WebModule_ShopDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ShopDaoV5Factory(module, builderProvider);
  }

  /**
   * Static entry point that skips the Provider, for callers that already hold a Retrofit.
   */
  public static ShopDaoV5 shopDaoV5(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.shopDaoV5(builder));
  }
}
