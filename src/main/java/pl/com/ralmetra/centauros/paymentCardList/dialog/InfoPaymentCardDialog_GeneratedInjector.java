/*
 * Declares one method that takes an InfoPaymentCardDialog for dependency injection.
 */
package pl.com.ralmetra.centauros.paymentCardList.dialog;

public interface InfoPaymentCardDialog_GeneratedInjector {
  void injectInfoPaymentCardDialog(InfoPaymentCardDialog infoPaymentCardDialog);
}
