/*
 * Declares one method that takes a PaymentAddNewCardFragment for dependency injection.
 */
package pl.com.ralmetra.centauros.paymentCardList.fragment;

public interface PaymentAddNewCardFragment_GeneratedInjector {
  void injectPaymentAddNewCardFragment(PaymentAddNewCardFragment paymentAddNewCardFragment);
}
