/*
 * Declares the method Hilt uses to inject dependencies into a SettingsssssEditAddressActivity.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsssssEditAddressActivity_GeneratedInjector {
  void injectSettingsssssEditAddressActivity(
      SettingsssssEditAddressActivity settingsssssEditAddressActivity);
}
