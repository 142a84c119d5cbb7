/*
 * Declares the member-injection entry point Hilt uses for OrderHistoryActivity.
 */
package pl.com.ralmetra.centauros.orderHistory.details.activity;

public interface OrderHistoryActivity_GeneratedInjector {
  void injectOrderHistoryActivity(OrderHistoryActivity activity);
}
