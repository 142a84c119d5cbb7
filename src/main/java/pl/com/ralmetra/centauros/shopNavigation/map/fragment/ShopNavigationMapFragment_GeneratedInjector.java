/*
 * Declares the member-injection callback for ShopNavigationMapFragment instances.
 */
package pl.com.ralmetra.centauros.shopNavigation.map.fragment;

public interface ShopNavigationMapFragment_GeneratedInjector {
  void injectShopNavigationMapFragment(ShopNavigationMapFragment shopNavigationMapFragment);
}
