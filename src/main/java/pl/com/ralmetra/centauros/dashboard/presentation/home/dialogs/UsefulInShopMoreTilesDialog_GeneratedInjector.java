/*
 * Declares one method that takes a UsefulInShopMoreTilesDialog and populates its injectable
 * members.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

public interface UsefulInShopMoreTilesDialog_GeneratedInjector {
  void injectUsefulInShopMoreTilesDialog(UsefulInShopMoreTilesDialog usefulInShopMoreTilesDialog);
}
