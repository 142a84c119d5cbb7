package pl.com.ralmetra.centauros.giftcard.checkout.fragment;

/**
 * The Hilt component implements this to fill the fragment's injected members once it is attached.
 */
public interface GiftCardBankListFragment_GeneratedInjector {
  void injectGiftCardBankListFragment(GiftCardBankListFragment giftCardBankListFragment);
}
