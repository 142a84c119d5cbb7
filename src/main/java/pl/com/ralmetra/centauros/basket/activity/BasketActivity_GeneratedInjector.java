/*
 * Declares the Hilt member-injection hook for BasketActivity.
 */
package pl.com.ralmetra.centauros.basket.activity;

public interface BasketActivity_GeneratedInjector {
  void injectBasketActivity(BasketActivity basketActivity);
}
