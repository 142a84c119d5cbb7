/*
 * Supplies FavoriteDao to Dagger from a stored WebModule and a Retrofit provider. The constructor
 * and create store both references, and get forwards a freshly requested Retrofit to the static
 * favoriteDao method, which checks the module's result for null.
 */
package pl.com.ralmetra.centauros.basic.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.FavoriteDao;
import retrofit2.Retrofit;

/**
 * Dagger factory for FavoriteDao, reached through the module method favoriteDao. Every get
 * repeats the module call.
 */
public final class WebModule_FavoriteDaoFactory implements dagger.internal.Factory<FavoriteDao> {
  private final WebModule module;
  private final Provider<Retrofit> builderProvider;

  public WebModule_FavoriteDaoFactory(WebModule module, Provider<Retrofit> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public FavoriteDao get() {
    return favoriteDao(module, builderProvider.get());
  }

  public static WebModule_FavoriteDaoFactory create(WebModule module, Provider<Retrofit> builderProvider) {
    return new WebModule_FavoriteDaoFactory(module, builderProvider);
  }

  public static FavoriteDao favoriteDao(WebModule instance, Retrofit builder) {
    // A null return from the module's favoriteDao raises NullPointerException here, so a null
    // FavoriteDao is never handed to a caller.
    return Preconditions.checkNotNullFromProvides(instance.favoriteDao(builder));
  }
}
