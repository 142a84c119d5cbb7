/*
 * Declares one method that accepts a CancelPaymentFragment so its members can be injected.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.fragments;

public interface CancelPaymentFragment_GeneratedInjector {
  void injectCancelPaymentFragment(CancelPaymentFragment unsafeCastToThisType);
}
