/*
 * Declares the single hook that hands a RalmetraRunRegistrationActivity to dependency injection.
 */
package pl.com.ralmetra.centauros.ralmetraRun.registration;

public interface RalmetraRunRegistrationActivity_GeneratedInjector {
  void injectRalmetraRunRegistrationActivity(RalmetraRunRegistrationActivity ralmetraRunRegistrationActivity);
}
