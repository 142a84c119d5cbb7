/*
 * Declares the method Hilt uses to inject dependencies into a SettingsDarkModeActivity.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsDarkModeActivity_GeneratedInjector {
  void injectSettingsDarkModeActivity(SettingsDarkModeActivity settingsDarkModeActivity);
}
