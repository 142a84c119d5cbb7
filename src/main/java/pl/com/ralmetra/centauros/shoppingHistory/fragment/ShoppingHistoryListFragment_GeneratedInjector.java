/*
 * Lets the DI component fill a ShoppingHistoryListFragment's injected members.
 */
package pl.com.ralmetra.centauros.shoppingHistory.fragment;

public interface ShoppingHistoryListFragment_GeneratedInjector {
  void injectShoppingHistoryListFragment(ShoppingHistoryListFragment shoppingHistoryListFragment);
}
