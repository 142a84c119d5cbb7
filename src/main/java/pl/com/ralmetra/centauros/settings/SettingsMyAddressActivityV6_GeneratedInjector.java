/*
 * Declares the method Hilt uses to inject dependencies into a SettingsMyAddressActivityV6.
 */
package pl.com.ralmetra.centauros.settings;

public interface SettingsMyAddressActivityV6_GeneratedInjector {
  void injectSettingsMyAddressActivityV6(SettingsMyAddressActivityV6 settingsMyAddressActivityV6);
}
