/*
 * Returns a BannerDao made by the held WebModule's bannerDao method from a Retrofit supplied by
 * the provider.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BannerDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for BannerDao, reached through the module method bannerDao. Every get
 * repeats the module call.
 */
public final class WebModule_BannerDaoFactory implements dagger.internal.Factory<BannerDao> {
  /**
   * The module reference is fixed at construction; the constructor and create store it without a
   * null check, so a null module fails only when get calls bannerDao on it.
   */
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_BannerDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BannerDao get() {
    return bannerDao(module, builderProvider.get());
  }

  public static WebModule_BannerDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_BannerDaoFactory(module, builderProvider);
  }

  public static BannerDao bannerDao(WebModule instance, Retrofit builder) {
    // A null result from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.bannerDao(builder));
  }
}
