/*
 * Declares one method that takes an OrderPaymentPendingActivity to have its dependencies injected.
 */
package pl.com.ralmetra.centauros.orderPayment.ralmetraGo.activity;

public interface OrderPaymentPendingActivity_GeneratedInjector {
  void injectOrderPaymentPendingActivity(OrderPaymentPendingActivity orderPaymentPendingActivity);
}
