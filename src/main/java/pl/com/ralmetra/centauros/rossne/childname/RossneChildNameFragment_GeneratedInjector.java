/*
 * Declares one method that takes a RossneChildNameFragment so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.rossne.childname;

public interface RossneChildNameFragment_GeneratedInjector {
  void injectRossneChildNameFragment(RossneChildNameFragment rossneChildNameFragment);
}
