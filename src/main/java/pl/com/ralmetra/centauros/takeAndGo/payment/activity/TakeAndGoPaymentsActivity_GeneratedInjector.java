/*
 * Declares the one method an injecting component calls to fill the injected fields of a
 * TakeAndGoPaymentsActivity.
 */
package pl.com.ralmetra.centauros.takeAndGo.payment.activity;

public interface TakeAndGoPaymentsActivity_GeneratedInjector {
  void injectTakeAndGoPaymentsActivity(TakeAndGoPaymentsActivity takeAndGoPaymentsActivity);
}
