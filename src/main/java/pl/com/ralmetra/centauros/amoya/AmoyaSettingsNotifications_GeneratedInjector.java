/*
 * Declares the one method a component uses to inject AmoyaSettingsNotifications.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaSettingsNotifications_GeneratedInjector {
  void injectAmoyaSettingsNotifications(AmoyaSettingsNotifications amoyaSettingsNotifications);
}
