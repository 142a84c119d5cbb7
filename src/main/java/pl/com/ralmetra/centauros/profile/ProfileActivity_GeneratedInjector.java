/*
 * Declares one method that receives a ProfileActivity whose dependencies are to be injected.
 */
package pl.com.ralmetra.centauros.profile;

public interface ProfileActivity_GeneratedInjector {
  void injectProfileActivity(ProfileActivity profileActivity);
}
