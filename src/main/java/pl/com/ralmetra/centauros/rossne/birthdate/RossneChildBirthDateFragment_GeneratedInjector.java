/*
 * Declares one method that takes a RossneChildBirthDateFragment so its dependencies can be
 * injected.
 */
package pl.com.ralmetra.centauros.rossne.birthdate;

public interface RossneChildBirthDateFragment_GeneratedInjector {
  void injectRossneChildBirthDateFragment(RossneChildBirthDateFragment rossneChildBirthDateFragment);
}
