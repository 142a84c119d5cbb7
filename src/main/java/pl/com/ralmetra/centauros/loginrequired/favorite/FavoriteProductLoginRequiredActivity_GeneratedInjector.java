/*
 * Declares the single method a Dagger component implements to inject a
 * FavoriteProductLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.favorite;

public interface FavoriteProductLoginRequiredActivity_GeneratedInjector {
  void injectFavoriteProductLoginRequiredActivity(
      FavoriteProductLoginRequiredActivity favoriteProductLoginRequiredActivity);
}
