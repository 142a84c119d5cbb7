/*
 * Declares the one method an injector component uses to fill the choose-product fragment.
 */
package pl.com.ralmetra.centauros.shopNavigation.fragments;

public interface ShopNavigationChooseProductFragment_GeneratedInjector {
  void injectShopNavigationChooseProductFragment(
      ShopNavigationChooseProductFragment shopNavigationChooseProductFragment);
}
