/*
 * Declares the single method through which this package's OrderPaymentPendingActivity receives its
 * injected dependencies.
 */
package pl.com.ralmetra.centauros.orderPayment.history.activity;

public interface OrderPaymentPendingActivity_GeneratedInjector {
  void injectOrderPaymentPendingActivity(OrderPaymentPendingActivity orderPaymentPendingActivity);
}
