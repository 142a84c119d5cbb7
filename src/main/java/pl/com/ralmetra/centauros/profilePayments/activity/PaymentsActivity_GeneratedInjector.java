/*
 * Declares one entry point through which the injector fills a PaymentsActivity's dependencies.
 */
package pl.com.ralmetra.centauros.profilePayments.activity;

public interface PaymentsActivity_GeneratedInjector {
  void injectPaymentsActivity(PaymentsActivity paymentsActivity);
}
