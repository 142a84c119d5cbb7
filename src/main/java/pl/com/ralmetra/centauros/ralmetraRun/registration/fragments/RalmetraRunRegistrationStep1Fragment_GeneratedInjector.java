/*
 * Declares the single hook that hands a RalmetraRunRegistrationStep1Fragment to injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

public interface RalmetraRunRegistrationStep1Fragment_GeneratedInjector {
  void injectRalmetraRunRegistrationStep1Fragment(RalmetraRunRegistrationStep1Fragment ralmetraRunRegistrationStep1Fragment);
}
