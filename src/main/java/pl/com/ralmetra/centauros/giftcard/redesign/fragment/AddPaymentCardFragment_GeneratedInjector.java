/*
 * Declares the single entry point that sets an AddPaymentCardFragment's injectable members.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment;

public interface AddPaymentCardFragment_GeneratedInjector {
  void injectAddPaymentCardFragment(AddPaymentCardFragment addPaymentCardFragment);
}
