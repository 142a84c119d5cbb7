/*
 * Declares a single entry point for injecting dependencies into a DropalertDetailsFragment
 * instance.
 */
package pl.com.ralmetra.centauros.dropalert.fragments;

public interface DropalertDetailsFragment_GeneratedInjector {
  void injectDropalertDetailsFragment(DropalertDetailsFragment dropalertDetailsFragment);
}
