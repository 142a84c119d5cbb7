package pl.com.ralmetra.centauros.favorite.fragments;

public interface FavoriteFragment_GeneratedInjector {
  /**
   * The Hilt component implements this to fill FavoriteFragment's injected fields.
   */
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
