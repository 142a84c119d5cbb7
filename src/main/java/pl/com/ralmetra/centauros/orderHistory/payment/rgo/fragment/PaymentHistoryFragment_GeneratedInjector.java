/*
 * Declares one method that accepts a PaymentHistoryFragment so its members can be injected.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.fragment;

public interface PaymentHistoryFragment_GeneratedInjector {
  void injectPaymentHistoryFragment(PaymentHistoryFragment unsafeCastToThisType);
}
