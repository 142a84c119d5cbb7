/*
 * Turns a Retrofit from the provider into a ShoppingV5Dao through WebModule.shoppingDao on every
 * get, and guards against a null product.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.ShoppingV5Dao;
import retrofit2.Retrofit;

/**
 * Dagger factory for ShoppingV5Dao, reached through the module method shoppingDao. Every get
 * repeats the module call.
 */
public final class WebModule_ShoppingDaoFactory implements dagger.internal.Factory<ShoppingV5Dao> {
  /**
   * Kept for the life of the factory; every get calls shoppingDao on this same module object.
   */
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_ShoppingDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public ShoppingV5Dao get() {
    return shoppingDao(module, builderProvider.get());
  }

  public static WebModule_ShoppingDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_ShoppingDaoFactory(module, builderProvider);
  }

  /**
   * Returns exactly what shoppingDao returned, once checkNotNullFromProvides has confirmed it is
   * not null.
   */
  public static ShoppingV5Dao shoppingDao(WebModule instance, Retrofit builder) {
    return Preconditions.checkNotNullFromProvides(instance.shoppingDao(builder));
  }
}
