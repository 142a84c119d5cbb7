/*
 * Declares the one method an injecting component calls to fill the injected fields of a
 * TakeAndGoFinishPaymentDialog.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog;

public interface TakeAndGoFinishPaymentDialog_GeneratedInjector {
  void injectTakeAndGoFinishPaymentDialog(
      TakeAndGoFinishPaymentDialog takeAndGoFinishPaymentDialog);
}
