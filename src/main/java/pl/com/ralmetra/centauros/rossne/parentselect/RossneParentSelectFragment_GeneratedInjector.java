/*
 * Declares one method that takes a RossneParentSelectFragment so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.rossne.parentselect;

public interface RossneParentSelectFragment_GeneratedInjector {
  void injectRossneParentSelectFragment(RossneParentSelectFragment rossneParentSelectFragment);
}
