/*
 * Declares the method Hilt uses to inject dependencies into a PhoneIdentityActivity.
 */
package pl.com.ralmetra.centauros.settings;

public interface PhoneIdentityActivity_GeneratedInjector {
  void injectPhoneIdentityActivity(PhoneIdentityActivity phoneIdentityActivity);
}
