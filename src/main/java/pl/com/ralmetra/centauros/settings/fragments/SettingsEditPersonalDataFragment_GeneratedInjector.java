/*
 * Declares the single method through which a SettingsEditPersonalDataFragment receives its
 * injected dependencies.
 */
package pl.com.ralmetra.centauros.settings.fragments;

public interface SettingsEditPersonalDataFragment_GeneratedInjector {
  void injectSettingsEditPersonalDataFragment(
      SettingsEditPersonalDataFragment settingsEditPersonalDataFragment);
}
