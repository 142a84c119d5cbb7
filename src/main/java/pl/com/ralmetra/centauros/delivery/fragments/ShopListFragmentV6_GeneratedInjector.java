/*
 * Declares how a component injects dependencies into a ShopListFragmentV6.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

public interface ShopListFragmentV6_GeneratedInjector {
  void injectShopListFragmentV6(ShopListFragmentV6 shopListFragmentV6);
}
