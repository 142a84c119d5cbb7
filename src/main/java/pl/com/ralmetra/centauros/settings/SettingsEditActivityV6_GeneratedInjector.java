package pl.com.ralmetra.centauros.settings;

public interface SettingsEditActivityV6_GeneratedInjector {
  /**
   * Fills the injected members of SettingsEditActivityV6 before they are first read.
   */
  void injectSettingsEditActivityV6(SettingsEditActivityV6 settingsEditActivityV6);
}
