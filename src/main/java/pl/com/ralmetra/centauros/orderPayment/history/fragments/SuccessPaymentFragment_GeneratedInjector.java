/*
 * Declares the single method through which this package's SuccessPaymentFragment receives its
 * injected dependencies.
 */
package pl.com.ralmetra.centauros.orderPayment.history.fragments;

public interface SuccessPaymentFragment_GeneratedInjector {
  void injectSuccessPaymentFragment(SuccessPaymentFragment successPaymentFragment);
}
