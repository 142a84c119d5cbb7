/*
 * Supplies a BannerDaoV5 by resolving a Retrofit on each get and handing it to bannerDaoV5 on the
 * stored WebModule. It keeps its own module and provider fields, separate from the BannerDao
 * factory.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDaoV5;
import retrofit2.Retrofit;

/**
 * Dagger factory for BannerDaoV5, reached through the module method bannerDaoV5. Every get
 * repeats the module call.
 */
public final class WebModule_BannerDaoV5Factory implements dagger.internal.Factory<BannerDaoV5> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_BannerDaoV5Factory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BannerDaoV5 get() {
    // No result is cached, so two calls to get run the module method twice.
    return bannerDaoV5(module, builderProvider.get());
  }

  public static WebModule_BannerDaoV5Factory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_BannerDaoV5Factory(module, builderProvider);
  }

  public static BannerDaoV5 bannerDaoV5(WebModule instance, Retrofit builder) {
    // Throws a NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(instance.bannerDaoV5(builder));
  }
}
