/*
 * Declares a single entry point for injecting dependencies into an AddToFavouritesDeepLinkActivity
 * instance.
 */
package pl.com.ralmetra.centauros.favorite;

public interface AddToFavouritesDeepLinkActivity_GeneratedInjector {
  void injectAddToFavouritesDeepLinkActivity(
      AddToFavouritesDeepLinkActivity addToFavouritesDeepLinkActivity);
}
