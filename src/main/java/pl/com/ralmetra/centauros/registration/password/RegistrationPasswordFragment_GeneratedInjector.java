/*
 * Declares the method Hilt uses to inject the fields of a RegistrationPasswordFragment.
 */
package pl.com.ralmetra.centauros.registration.password;

public interface RegistrationPasswordFragment_GeneratedInjector {
  void injectRegistrationPasswordFragment(RegistrationPasswordFragment registrationPasswordFragment);
}
