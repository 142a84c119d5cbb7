/*
 * Declares the method Hilt uses to inject dependencies into a SettingsEditDataActivityRedesign.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsEditDataActivityRedesign_GeneratedInjector {
  void injectSettingsEditDataActivityRedesign(
      SettingsEditDataActivityRedesign settingsEditDataActivityRedesign);
}
