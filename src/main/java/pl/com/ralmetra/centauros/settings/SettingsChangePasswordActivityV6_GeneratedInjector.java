/*
 * Declares the method Hilt uses to inject dependencies into a SettingsChangePasswordActivityV6.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsChangePasswordActivityV6_GeneratedInjector {
  void injectSettingsChangePasswordActivityV6(
      SettingsChangePasswordActivityV6 settingsChangePasswordActivityV6);
}
