/*
 * Declares the one method an injector component uses to fill the search-product fragment.
 */
package pl.com.ralmetra.centauros.shopNavigation.fragments;

public interface ShopNavigationSearchProductFragment_GeneratedInjector {
  void injectShopNavigationSearchProductFragment(
      ShopNavigationSearchProductFragment shopNavigationSearchProductFragment);
}
