/*
 * Declares the method a Dagger component implements to inject a FavoriteLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.favorite;

public interface FavoriteLoginRequiredActivity_GeneratedInjector {
  void injectFavoriteLoginRequiredActivity(
      FavoriteLoginRequiredActivity favoriteLoginRequiredActivity);
}
