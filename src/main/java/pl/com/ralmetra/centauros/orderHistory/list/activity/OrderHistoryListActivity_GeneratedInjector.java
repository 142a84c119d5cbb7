/*
 * Declares the member-injection entry point Hilt uses for OrderHistoryListActivity.
 */
package pl.com.ralmetra.centauros.orderHistory.list.activity;

public interface OrderHistoryListActivity_GeneratedInjector {
  void injectOrderHistoryListActivity(OrderHistoryListActivity activity);
}
