/*
 * Declares the method Hilt uses to inject the fields of an InitResetPasswordBottomDialog.
 */
package pl.com.ralmetra.centauros.resetpassword;

public interface InitResetPasswordBottomDialog_GeneratedInjector {
  void injectInitResetPasswordBottomDialog(
      InitResetPasswordBottomDialog initResetPasswordBottomDialog);
}
