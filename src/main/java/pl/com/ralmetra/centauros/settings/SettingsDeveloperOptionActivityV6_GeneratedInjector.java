/*
 * Declares the method Hilt uses to inject dependencies into a SettingsDeveloperOptionActivityV6.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsDeveloperOptionActivityV6_GeneratedInjector {
  void injectSettingsDeveloperOptionActivityV6(
      SettingsDeveloperOptionActivityV6 settingsDeveloperOptionActivityV6);
}
