/*
 * Declares the method Hilt uses to inject dependencies into a SettingsActivity.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
