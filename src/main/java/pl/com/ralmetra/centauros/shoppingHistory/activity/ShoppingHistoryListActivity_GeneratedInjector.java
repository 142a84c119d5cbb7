/*
 * Lets the DI component fill a ShoppingHistoryListActivity's injected members.
 */
package pl.com.ralmetra.centauros.shoppingHistory.activity;

public interface ShoppingHistoryListActivity_GeneratedInjector {
  void injectShoppingHistoryListActivity(ShoppingHistoryListActivity shoppingHistoryListActivity);
}
