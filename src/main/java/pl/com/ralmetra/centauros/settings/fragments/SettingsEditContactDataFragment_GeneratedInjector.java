/*
 * Declares the single method through which a SettingsEditContactDataFragment receives its injected
 * dependencies.
 */
package pl.com.ralmetra.centauros.settings.fragments;

public interface SettingsEditContactDataFragment_GeneratedInjector {
  void injectSettingsEditContactDataFragment(
      SettingsEditContactDataFragment settingsEditContactDataFragment);
}
