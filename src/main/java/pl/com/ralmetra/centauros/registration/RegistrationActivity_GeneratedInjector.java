/*
 * Declares the one method through which Hilt injects the fields of a RegistrationActivity.
 */
package pl.com.ralmetra.centauros.registration;

public interface RegistrationActivity_GeneratedInjector {
  void injectRegistrationActivity(RegistrationActivity registrationActivity);
}
