/*
 * Declares the callback that injects members into a ShopNavigationUnavailableProductFragment.
 */
package pl.com.ralmetra.centauros.shopNavigation.map.fragment;

public interface ShopNavigationUnavailableProductFragment_GeneratedInjector {
  void injectShopNavigationUnavailableProductFragment(
      ShopNavigationUnavailableProductFragment shopNavigationUnavailableProductFragment);
}
