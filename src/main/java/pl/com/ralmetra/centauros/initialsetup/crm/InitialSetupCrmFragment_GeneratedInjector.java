/*
 * Declares one method that takes an InitialSetupCrmFragment so its dependencies can be injected
 * into it.
 */
package pl.com.ralmetra.centauros.initialsetup.crm;

public interface InitialSetupCrmFragment_GeneratedInjector {
  void injectInitialSetupCrmFragment(InitialSetupCrmFragment initialSetupCrmFragment);
}
