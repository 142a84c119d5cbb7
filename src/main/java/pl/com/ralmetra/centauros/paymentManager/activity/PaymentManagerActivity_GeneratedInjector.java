/*
 * Declares the method through which a component injects fields into a PaymentManagerActivity.
 */
package pl.com.ralmetra.centauros.paymentManager.activity;

public interface PaymentManagerActivity_GeneratedInjector {
  void injectPaymentManagerActivity(PaymentManagerActivity paymentManagerActivity);
}
