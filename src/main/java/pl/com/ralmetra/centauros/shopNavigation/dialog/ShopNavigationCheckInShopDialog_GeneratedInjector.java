/*
 * Declares the hook that performs member injection into the check-in shop dialog.
 */
package pl.com.ralmetra.centauros.shopNavigation.dialog;

public interface ShopNavigationCheckInShopDialog_GeneratedInjector {
  void injectShopNavigationCheckInShopDialog(
      ShopNavigationCheckInShopDialog shopNavigationCheckInShopDialog);
}
