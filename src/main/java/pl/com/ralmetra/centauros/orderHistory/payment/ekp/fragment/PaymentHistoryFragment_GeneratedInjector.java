/*
 * Declares the one method a Dagger component implements to inject a PaymentHistoryFragment.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment;

public interface PaymentHistoryFragment_GeneratedInjector {
  void injectPaymentHistoryFragment(PaymentHistoryFragment paymentHistoryFragment);
}
