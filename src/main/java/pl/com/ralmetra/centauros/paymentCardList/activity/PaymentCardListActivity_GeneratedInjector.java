/*
 * Declares one method that takes a PaymentCardListActivity for dependency injection.
 */
package pl.com.ralmetra.centauros.paymentCardList.activity;

public interface PaymentCardListActivity_GeneratedInjector {
  void injectPaymentCardListActivity(PaymentCardListActivity paymentCardListActivity);
}
