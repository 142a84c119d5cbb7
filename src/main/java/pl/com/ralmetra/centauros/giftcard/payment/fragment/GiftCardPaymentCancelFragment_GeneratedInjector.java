package pl.com.ralmetra.centauros.giftcard.payment.fragment;

/**
 * The Hilt component implements this to fill the fragment's injected members once it is attached.
 */
public interface GiftCardPaymentCancelFragment_GeneratedInjector {
  void injectGiftCardPaymentCancelFragment(GiftCardPaymentCancelFragment giftCardPaymentCancelFragment);
}
