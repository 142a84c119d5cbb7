/*
 * Declares one method that takes a CancelPaymentFragment for dependency injection.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments;

public interface CancelPaymentFragment_GeneratedInjector {
  void injectCancelPaymentFragment(CancelPaymentFragment cancelPaymentFragment);
}
