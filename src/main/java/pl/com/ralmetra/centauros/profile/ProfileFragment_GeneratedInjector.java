/*
 * Declares one method that receives a ProfileFragment whose dependencies are to be injected.
 */
package pl.com.ralmetra.centauros.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
