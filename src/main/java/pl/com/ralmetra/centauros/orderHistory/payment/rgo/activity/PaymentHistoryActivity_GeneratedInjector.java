/*
 * Declares one method that accepts a PaymentHistoryActivity so its members can be injected.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.rgo.activity;

public interface PaymentHistoryActivity_GeneratedInjector {
  void injectPaymentHistoryActivity(PaymentHistoryActivity unsafeCastToThisType);
}
