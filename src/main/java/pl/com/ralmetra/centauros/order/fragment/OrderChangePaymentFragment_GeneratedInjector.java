/*
 * Declares the single call that injects OrderChangePaymentFragment's members.
 */
package pl.com.ralmetra.centauros.order.fragment;

public interface OrderChangePaymentFragment_GeneratedInjector {
  void injectOrderChangePaymentFragment(OrderChangePaymentFragment orderChangePaymentFragment);
}
