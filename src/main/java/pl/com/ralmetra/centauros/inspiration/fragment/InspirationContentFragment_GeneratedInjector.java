/*
 * Declares one method that takes an InspirationContentFragment so its dependencies can be injected
 * into it.
 */
package pl.com.ralmetra.centauros.inspiration.fragment;

public interface InspirationContentFragment_GeneratedInjector {
  void injectInspirationContentFragment(InspirationContentFragment inspirationContentFragment);
}
