/*
 * Declares the single hook that hands a RalmetraRunRegistrationStep4Fragment to injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

public interface RalmetraRunRegistrationStep4Fragment_GeneratedInjector {
  void injectRalmetraRunRegistrationStep4Fragment(RalmetraRunRegistrationStep4Fragment ralmetraRunRegistrationStep4Fragment);
}
