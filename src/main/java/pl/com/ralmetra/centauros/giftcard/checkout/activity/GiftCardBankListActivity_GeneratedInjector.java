/*
 * Lets the Hilt component fill the injected fields of a GiftCardBankListActivity.
 */
package pl.com.ralmetra.centauros.giftcard.checkout.activity;

public interface GiftCardBankListActivity_GeneratedInjector {
  void injectGiftCardBankListActivity(GiftCardBankListActivity giftCardBankListActivity);
}
