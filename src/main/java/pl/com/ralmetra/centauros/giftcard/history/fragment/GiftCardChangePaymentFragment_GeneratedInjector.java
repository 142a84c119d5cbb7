package pl.com.ralmetra.centauros.giftcard.history.fragment;

/**
 * The Hilt component implements this to fill the fragment's injected members once it is attached.
 */
public interface GiftCardChangePaymentFragment_GeneratedInjector {
  void injectGiftCardChangePaymentFragment(GiftCardChangePaymentFragment giftCardChangePaymentFragment);
}
