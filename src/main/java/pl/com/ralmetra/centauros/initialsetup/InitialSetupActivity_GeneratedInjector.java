/*
 * Declares the one method through which an InitialSetupActivity receives its injected members.
 */
package pl.com.ralmetra.centauros.initialsetup;

public interface InitialSetupActivity_GeneratedInjector {
  void injectInitialSetupActivity(InitialSetupActivity initialSetupActivity);
}
