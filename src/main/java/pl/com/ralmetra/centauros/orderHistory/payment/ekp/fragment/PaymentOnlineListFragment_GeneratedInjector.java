/*
 * Declares the one method a Dagger component implements to inject a PaymentOnlineListFragment.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.fragment;

public interface PaymentOnlineListFragment_GeneratedInjector {
  void injectPaymentOnlineListFragment(PaymentOnlineListFragment paymentOnlineListFragment);
}
