/*
 * Declares the single hook that hands a RalmetraRunRegistrationSummaryFragment to dependency
 * injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration.fragments;

public interface RalmetraRunRegistrationSummaryFragment_GeneratedInjector {
  void injectRalmetraRunRegistrationSummaryFragment(RalmetraRunRegistrationSummaryFragment ralmetraRunRegistrationSummaryFragment);
}
