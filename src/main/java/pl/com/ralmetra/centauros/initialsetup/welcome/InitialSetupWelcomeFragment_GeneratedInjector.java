/*
 * Declares one method that takes an InitialSetupWelcomeFragment so its dependencies can be
 * injected into it.
 */
package pl.com.ralmetra.centauros.initialsetup.welcome;

public interface InitialSetupWelcomeFragment_GeneratedInjector {
  void injectInitialSetupWelcomeFragment(InitialSetupWelcomeFragment initialSetupWelcomeFragment);
}
