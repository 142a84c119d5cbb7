/*
 * Declares the single entry point that sets a GiftCardFragment's injectable members.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment;

public interface GiftCardFragment_GeneratedInjector {
  void injectGiftCardFragment(GiftCardFragment giftCardFragment);
}
