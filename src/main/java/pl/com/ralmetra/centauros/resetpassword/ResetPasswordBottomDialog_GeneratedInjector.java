/*
 * Declares the method Hilt uses to inject the fields of a ResetPasswordBottomDialog.
 */
package pl.com.ralmetra.centauros.resetpassword;

public interface ResetPasswordBottomDialog_GeneratedInjector {
  void injectResetPasswordBottomDialog(ResetPasswordBottomDialog resetPasswordBottomDialog);
}
