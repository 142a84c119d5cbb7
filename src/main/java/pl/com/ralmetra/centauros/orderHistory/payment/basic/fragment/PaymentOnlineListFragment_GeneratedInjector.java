/*
 * Declares the one method a Dagger component implements to inject a PaymentOnlineListFragment.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.basic.fragment;

public interface PaymentOnlineListFragment_GeneratedInjector {
  void injectPaymentOnlineListFragment(PaymentOnlineListFragment paymentOnlineListFragment);
}
