/*
 * Declares the single method through which a SettingsPersonalDataFragmentRedesign instance
 * receives its injected dependencies.
 */
package pl.com.ralmetra.centauros.settings.fragments;

public interface SettingsPersonalDataFragmentRedesign_GeneratedInjector {
  void injectSettingsPersonalDataFragmentRedesign(
      SettingsPersonalDataFragmentRedesign settingsPersonalDataFragmentRedesign);
}
