/*
 * Declares the Hilt member-injection hook for AddToBasketDeepLinkActivity.
 */
package pl.com.ralmetra.centauros.basket.activity;

public interface AddToBasketDeepLinkActivity_GeneratedInjector {
  void injectAddToBasketDeepLinkActivity(
      AddToBasketDeepLinkActivity addToBasketDeepLinkActivity);
}
