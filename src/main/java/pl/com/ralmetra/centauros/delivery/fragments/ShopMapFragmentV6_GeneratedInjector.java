/*
 * Declares how a component injects dependencies into a ShopMapFragmentV6.
 */
package pl.com.ralmetra.centauros.delivery.fragments;

public interface ShopMapFragmentV6_GeneratedInjector {
  void injectShopMapFragmentV6(ShopMapFragmentV6 shopMapFragmentV6);
}
