/*
 * Declares one entry point that injects a DeletePaymentCardFragment's dependencies.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment;

public interface DeletePaymentCardFragment_GeneratedInjector {
  void injectDeletePaymentCardFragment(DeletePaymentCardFragment deletePaymentCardFragment);
}
