/*
 * Declares one method that takes a PaymentAddNewCardActivity for dependency injection.
 */
package pl.com.ralmetra.centauros.paymentCardList.activity;

public interface PaymentAddNewCardActivity_GeneratedInjector {
  void injectPaymentAddNewCardActivity(PaymentAddNewCardActivity paymentAddNewCardActivity);
}
