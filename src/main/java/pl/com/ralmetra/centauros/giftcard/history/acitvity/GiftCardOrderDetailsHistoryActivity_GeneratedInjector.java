/*
 * Lets the Hilt component fill the injected fields of the given
 * GiftCardOrderDetailsHistoryActivity instance.
 */
package pl.com.ralmetra.centauros.giftcard.history.acitvity;

public interface GiftCardOrderDetailsHistoryActivity_GeneratedInjector {
  void injectGiftCardOrderDetailsHistoryActivity(GiftCardOrderDetailsHistoryActivity giftCardOrderDetailsHistoryActivity);
}
