/*
 * Declares the method Hilt uses to inject dependencies into a
 * SettingsPersonalDataActivityRedesign.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsPersonalDataActivityRedesign_GeneratedInjector {
  void injectSettingsPersonalDataActivityRedesign(
      SettingsPersonalDataActivityRedesign settingsPersonalDataActivityRedesign);
}
