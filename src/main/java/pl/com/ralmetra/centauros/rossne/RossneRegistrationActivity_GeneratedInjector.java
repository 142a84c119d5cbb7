/*
 * Declares the method Hilt calls to inject RossneRegistrationActivity's fields.
 */
package pl.com.ralmetra.centauros.rossne;

public interface RossneRegistrationActivity_GeneratedInjector {
  void injectRossneRegistrationActivity(RossneRegistrationActivity rossneRegistrationActivity);
}
