/*
 * Declares the one method a component uses to inject AmoyaSettingsActivity.
 */
package pl.com.ralmetra.centauros.amoya;

public interface AmoyaSettingsActivity_GeneratedInjector {
  void injectAmoyaSettingsActivity(AmoyaSettingsActivity amoyaSettingsActivity);
}
