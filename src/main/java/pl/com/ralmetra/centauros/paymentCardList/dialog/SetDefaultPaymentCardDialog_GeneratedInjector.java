/*
 * Declares one method that takes a SetDefaultPaymentCardDialog for dependency injection.
 */
package pl.com.ralmetra.centauros.paymentCardList.dialog;

public interface SetDefaultPaymentCardDialog_GeneratedInjector {
  void injectSetDefaultPaymentCardDialog(SetDefaultPaymentCardDialog setDefaultPaymentCardDialog);
}
