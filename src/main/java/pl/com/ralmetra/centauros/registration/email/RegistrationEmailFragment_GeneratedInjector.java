/*
 * Declares the method Hilt uses to inject the fields of a RegistrationEmailFragment.
 */
package pl.com.ralmetra.centauros.registration.email;

public interface RegistrationEmailFragment_GeneratedInjector {
  void injectRegistrationEmailFragment(RegistrationEmailFragment registrationEmailFragment);
}
