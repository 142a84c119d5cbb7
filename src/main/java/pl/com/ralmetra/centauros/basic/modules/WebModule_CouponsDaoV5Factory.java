/*
 * Yields CouponsDaoV5 for Dagger from a stored WebModule and a Retrofit provider. get requests a
 * Retrofit on every call and forwards it to the static couponsDaoV5 method, which invokes the
 * module and rejects null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for CouponsDaoV5, reached through the module method couponsDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_CouponsDaoV5Factory implements dagger.internal.Factory<CouponsDaoV5> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_CouponsDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public CouponsDaoV5 get() {
    return couponsDaoV5(module, builderProvider.get());
  }

  public static WebModule_CouponsDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_CouponsDaoV5Factory(module, builderProvider);
  }

  public static CouponsDaoV5 couponsDaoV5(WebModule instance, Retrofit builder) {
    // checkNotNullFromProvides throws NullPointerException if the module's couponsDaoV5 returns
    // null, so a CouponsDaoV5 obtained here is never null.
    return Preconditions.checkNotNullFromProvides(instance.couponsDaoV5(builder));
  }
}
