/*
 * Declares the single method through which a SettingsAddressesFragment receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.settings.fragments;

public interface SettingsAddressesFragment_GeneratedInjector {
  void injectSettingsAddressesFragment(SettingsAddressesFragment settingsAddressesFragment);
}
