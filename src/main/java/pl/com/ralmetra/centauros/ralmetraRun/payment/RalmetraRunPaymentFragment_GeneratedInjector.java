/*
 * Declares the single hook that hands a RalmetraRunPaymentFragment to dependency injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.payment;

public interface RalmetraRunPaymentFragment_GeneratedInjector {
  void injectRalmetraRunPaymentFragment(RalmetraRunPaymentFragment ralmetraRunPaymentFragment);
}
