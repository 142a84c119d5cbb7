/*
 * Declares the method Hilt uses to inject the fields of a RegistrationAgreementsFragment.
 */
package pl.com.ralmetra.centauros.registration.agreements;

public interface RegistrationAgreementsFragment_GeneratedInjector {
  void injectRegistrationAgreementsFragment(
      RegistrationAgreementsFragment registrationAgreementsFragment);
}
