/*
 * Declares the member-injection entry point Hilt uses for OrderHistoryFragment.
 */
package pl.com.ralmetra.centauros.orderHistory.details.fragment;

public interface OrderHistoryFragment_GeneratedInjector {
  void injectOrderHistoryFragment(OrderHistoryFragment fragment);
}
