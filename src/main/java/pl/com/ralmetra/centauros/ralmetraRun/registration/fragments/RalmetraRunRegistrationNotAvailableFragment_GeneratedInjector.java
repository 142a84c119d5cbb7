/*
 * Declares the single hook that hands a RalmetraRunRegistrationNotAvailableFragment instance to
 * dependency injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

public interface RalmetraRunRegistrationNotAvailableFragment_GeneratedInjector {
  void injectRalmetraRunRegistrationNotAvailableFragment(RalmetraRunRegistrationNotAvailableFragment ralmetraRunRegistrationNotAvailableFragment);
}
