/*
 * Declares a single entry point for injecting dependencies into a FavoriteActivity instance.
 */
package pl.com.ralmetra.centauros.favorite;

public interface FavoriteActivity_GeneratedInjector {
  void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
