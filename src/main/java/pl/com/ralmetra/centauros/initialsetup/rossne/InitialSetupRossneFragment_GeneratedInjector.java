/*
 * Declares one method that takes an InitialSetupRossneFragment so its dependencies can be injected
 * into it.
 */
package pl.com.ralmetra.centauros.initialsetup.rossne;

public interface InitialSetupRossneFragment_GeneratedInjector {
  void injectInitialSetupRossneFragment(InitialSetupRossneFragment initialSetupRossneFragment);
}
