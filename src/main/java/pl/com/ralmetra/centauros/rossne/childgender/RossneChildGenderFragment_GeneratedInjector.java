/*
 * Declares one method that takes a RossneChildGenderFragment so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.rossne.childgender;

public interface RossneChildGenderFragment_GeneratedInjector {
  void injectRossneChildGenderFragment(RossneChildGenderFragment rossneChildGenderFragment);
}
