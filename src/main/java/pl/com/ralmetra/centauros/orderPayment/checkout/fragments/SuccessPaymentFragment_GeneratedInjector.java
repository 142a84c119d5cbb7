/*
 * Declares one method that accepts a SuccessPaymentFragment so its members can be injected.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.fragments;

public interface SuccessPaymentFragment_GeneratedInjector {
  void injectSuccessPaymentFragment(SuccessPaymentFragment unsafeCastToThisType);
}
