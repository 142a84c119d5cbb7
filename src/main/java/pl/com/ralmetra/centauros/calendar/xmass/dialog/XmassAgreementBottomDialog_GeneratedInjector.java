/*
 * Declares the method through which Dagger injects dependencies into XmassAgreementBottomDialog.
 */
package pl.com.ralmetra.centauros.calendar.xmass.dialog;

public interface XmassAgreementBottomDialog_GeneratedInjector {
  void injectXmassAgreementBottomDialog(XmassAgreementBottomDialog xmassAgreementBottomDialog);
}
