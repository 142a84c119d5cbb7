/*
 * Declares the single hook that hands a RalmetraRunRegistrationStep2Fragment to injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

public interface RalmetraRunRegistrationStep2Fragment_GeneratedInjector {
  void injectRalmetraRunRegistrationStep2Fragment(RalmetraRunRegistrationStep2Fragment ralmetraRunRegistrationStep2Fragment);
}
