/*
 * Lets the Hilt component fill the injected fields of a GiftCardPaymentPendingActivity instance.
 */
package pl.com.ralmetra.centauros.giftcard.payment.activity;

public interface GiftCardPaymentPendingActivity_GeneratedInjector {
  void injectGiftCardPaymentPendingActivity(GiftCardPaymentPendingActivity giftCardPaymentPendingActivity);
}
