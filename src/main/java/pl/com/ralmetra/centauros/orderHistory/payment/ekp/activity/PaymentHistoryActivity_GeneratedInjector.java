/*
 * Declares the one method a Dagger component implements to inject a PaymentHistoryActivity.
 */
package pl.com.ralmetra.centauros.orderHistory.payment.ekp.activity;

public interface PaymentHistoryActivity_GeneratedInjector {
  void injectPaymentHistoryActivity(PaymentHistoryActivity paymentHistoryActivity);
}
