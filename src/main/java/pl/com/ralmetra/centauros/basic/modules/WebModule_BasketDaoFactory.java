/*
 * Produces a BasketDao from the stored WebModule's basketDao method and a Retrofit fetched from
 * the provider inside get.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.BasketDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for BasketDao, reached through the module method basketDao. Every get
 * repeats the module call.
 */
public final class WebModule_BasketDaoFactory implements dagger.internal.Factory<BasketDao> {
  private final WebModule module;
  /**
   * Provides the Retrofit argument and is called once per get.
   */
  private final Provider<Retrofit> builderProvider;

  public WebModule_BasketDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public BasketDao get() {
    return basketDao(module, builderProvider.get());
  }

  public static WebModule_BasketDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_BasketDaoFactory(module, builderProvider);
  }

  public static BasketDao basketDao(WebModule instance, Retrofit builder) {
    // A null DAO from the module is reported as a NullPointerException rather than returned.
    return Preconditions.checkNotNullFromProvides(instance.basketDao(builder));
  }
}
