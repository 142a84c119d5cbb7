/*
 * Declares the single method through which a DeveloperOptionsFragment receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.settings.fragments;

public interface DeveloperOptionsFragment_GeneratedInjector {
  void injectDeveloperOptionsFragment(DeveloperOptionsFragment developerOptionsFragment);
}
