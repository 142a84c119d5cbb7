/*
 * Declares one entry point that injects a PaymentsFragment's dependencies.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment;

public interface PaymentsFragment_GeneratedInjector {
  void injectPaymentsFragment(PaymentsFragment paymentsFragment);
}
