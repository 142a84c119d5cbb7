/*
 * Declares one method that takes a RossneExpectedChildFragment so its dependencies can be
 * injected.
 */
package pl.com.ralmetra.centauros.rossne.expectedchild;

public interface RossneExpectedChildFragment_GeneratedInjector {
  void injectRossneExpectedChildFragment(RossneExpectedChildFragment rossneExpectedChildFragment);
}
