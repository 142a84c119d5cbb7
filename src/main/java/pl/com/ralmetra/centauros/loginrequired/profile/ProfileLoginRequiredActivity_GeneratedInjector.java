/*
 * Declares the method a Dagger component implements to inject a ProfileLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.profile;

public interface ProfileLoginRequiredActivity_GeneratedInjector {
  void injectProfileLoginRequiredActivity(ProfileLoginRequiredActivity profileLoginRequiredActivity);
}
