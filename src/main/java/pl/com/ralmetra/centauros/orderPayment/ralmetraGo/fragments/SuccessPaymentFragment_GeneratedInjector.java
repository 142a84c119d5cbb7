/*
 * Declares one method that takes a SuccessPaymentFragment for dependency injection.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.fragments;

public interface SuccessPaymentFragment_GeneratedInjector {
  void injectSuccessPaymentFragment(SuccessPaymentFragment successPaymentFragment);
}
