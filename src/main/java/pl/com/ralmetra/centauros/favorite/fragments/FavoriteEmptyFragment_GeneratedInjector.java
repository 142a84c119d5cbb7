/*
 * Declares a single entry point for injecting dependencies into a FavoriteEmptyFragment instance.
 */
package pl.com.ralmetra.centauros.favorite.fragments;

public interface FavoriteEmptyFragment_GeneratedInjector {
  void injectFavoriteEmptyFragment(FavoriteEmptyFragment favoriteEmptyFragment);
}
