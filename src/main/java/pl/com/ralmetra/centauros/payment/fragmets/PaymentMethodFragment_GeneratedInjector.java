/*
 * Declares the hook a Hilt component uses to inject a PaymentMethodFragment.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

public interface PaymentMethodFragment_GeneratedInjector {
  void injectPaymentMethodFragment(PaymentMethodFragment paymentMethodFragment);
}
