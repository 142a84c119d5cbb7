/*
 * A Hilt component implements this to fill ResetLocalizationActivity's injected fields.
 */
package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity;

public interface ResetLocalizationActivity_GeneratedInjector {
  void injectResetLocalizationActivity(ResetLocalizationActivity resetLocalizationActivity);
}
