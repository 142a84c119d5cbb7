/*
 * Declares one method that takes an InitialSetupNameFragment so its dependencies can be injected
 * into it.
 */
package pl.com.ralmetra.centauros.initialsetup.name;

public interface InitialSetupNameFragment_GeneratedInjector {
  void injectInitialSetupNameFragment(InitialSetupNameFragment initialSetupNameFragment);
}
