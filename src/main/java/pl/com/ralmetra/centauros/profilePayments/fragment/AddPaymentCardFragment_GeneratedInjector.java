/*
 * Declares one entry point that injects an AddPaymentCardFragment's dependencies.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment;

public interface AddPaymentCardFragment_GeneratedInjector {
  void injectAddPaymentCardFragment(AddPaymentCardFragment addPaymentCardFragment);
}
