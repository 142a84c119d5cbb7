/*
 * Declares the single entry point that sets a GiftCardActivity's injectable members.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.activity;

public interface GiftCardActivity_GeneratedInjector {
  void injectGiftCardActivity(GiftCardActivity giftCardActivity);
}
