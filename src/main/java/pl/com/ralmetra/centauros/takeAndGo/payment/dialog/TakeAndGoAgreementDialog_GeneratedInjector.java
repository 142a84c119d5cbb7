/*
 * Declares the one method an injecting component calls to fill a TakeAndGoAgreementDialog's
 * injected field.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.dialog;

public interface TakeAndGoAgreementDialog_GeneratedInjector {
  void injectTakeAndGoAgreementDialog(TakeAndGoAgreementDialog takeAndGoAgreementDialog);
}
