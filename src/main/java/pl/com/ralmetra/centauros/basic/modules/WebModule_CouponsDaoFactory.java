/*
 * Yields CouponsDao for Dagger by holding a WebModule and a Retrofit provider. get pulls a
 * Retrofit and delegates to the static couponsDao method, which calls the module and throws if it
 * returns null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for CouponsDao, reached through the module method couponsDao. Every get
 * repeats the module call.
 */
public final class WebModule_CouponsDaoFactory implements dagger.internal.Factory<CouponsDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CouponsDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CouponsDao get() {
    // The static helper is shared with code that already has a module and a Retrofit in hand, so
    // get only adds the provider lookup.
    return couponsDao(module, builderProvider.get());
  }

  public static WebModule_CouponsDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CouponsDaoFactory(module, builderProvider);
  }

  public static CouponsDao couponsDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.couponsDao(builder));
  }
}
