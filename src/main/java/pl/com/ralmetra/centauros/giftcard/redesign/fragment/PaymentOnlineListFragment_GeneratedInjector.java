/*
 * Declares the single entry point that sets a PaymentOnlineListFragment's injectable members.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment;

public interface PaymentOnlineListFragment_GeneratedInjector {
  void injectPaymentOnlineListFragment(PaymentOnlineListFragment paymentOnlineListFragment);
}
