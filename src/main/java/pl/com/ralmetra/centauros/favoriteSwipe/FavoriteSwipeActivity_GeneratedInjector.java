/*
 * Declares the method a Dagger component implements to inject FavoriteSwipeActivity.
 */
package pl.com.ralmetra.centauros.favoriteSwipe;

public interface FavoriteSwipeActivity_GeneratedInjector {
  void injectFavoriteSwipeActivity(FavoriteSwipeActivity favoriteSwipeActivity);
}
