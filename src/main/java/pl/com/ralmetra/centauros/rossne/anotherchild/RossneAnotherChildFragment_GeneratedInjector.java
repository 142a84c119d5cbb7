/*
 * Declares one method that takes a RossneAnotherChildFragment so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.rossne.anotherchild;

public interface RossneAnotherChildFragment_GeneratedInjector {
  void injectRossneAnotherChildFragment(RossneAnotherChildFragment rossneAnotherChildFragment);
}
