/*
 * Hilt member-injection interface whose one method fills the injected fields of a
 * PhoneVerificationDialogFragment.
 */
package pl.com.ralmetra.centauros.phoneVerification;

public interface PhoneVerificationDialogFragment_GeneratedInjector {
  void injectPhoneVerificationDialogFragment(PhoneVerificationDialogFragment phoneVerificationDialogFragment);
}
