/*
 * Declares one method that accepts an OrderPaymentPendingActivity so its members can be injected.
 */
package pl.com.ralmetra.centauros.orderPayment.checkout.activity;

public interface OrderPaymentPendingActivity_GeneratedInjector {
  void injectOrderPaymentPendingActivity(OrderPaymentPendingActivity unsafeCastToThisType);
}
