/*
 * Declares the one call that fills PayUActivity's injected members.
 */
package pl.com.ralmetra.centauros.payU;

public interface PayUActivity_GeneratedInjector {
  void injectPayUActivity(PayUActivity payUActivity);
}
