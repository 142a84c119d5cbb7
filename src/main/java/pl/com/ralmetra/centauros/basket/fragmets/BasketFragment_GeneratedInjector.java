/*
 * Declares the Hilt member-injection hook for BasketFragment.
 */
package pl.com.ralmetra.centauros.basket.fragmets;

public interface BasketFragment_GeneratedInjector {
  void injectBasketFragment(BasketFragment basketFragment);
}
