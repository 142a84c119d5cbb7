/*
 * Declares the single hook that hands a RalmetraRunRegistrationStep3Fragment to injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

public interface RalmetraRunRegistrationStep3Fragment_GeneratedInjector {
  void injectRalmetraRunRegistrationStep3Fragment(RalmetraRunRegistrationStep3Fragment ralmetraRunRegistrationStep3Fragment);
}
