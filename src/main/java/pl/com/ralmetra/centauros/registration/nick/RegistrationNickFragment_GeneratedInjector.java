/*
 * Declares the method Hilt uses to inject the fields of a RegistrationNickFragment.
 */
package pl.com.ralmetra.centauros.registration.nick;

public interface RegistrationNickFragment_GeneratedInjector {
  void injectRegistrationNickFragment(RegistrationNickFragment registrationNickFragment);
}
