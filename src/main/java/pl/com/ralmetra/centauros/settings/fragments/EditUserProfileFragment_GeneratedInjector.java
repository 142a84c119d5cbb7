/*
 * Declares the single method through which an EditUserProfileFragment receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.settings.fragments;

public interface EditUserProfileFragment_GeneratedInjector {
  void injectEditUserProfileFragment(EditUserProfileFragment editUserProfileFragment);
}
