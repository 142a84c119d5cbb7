package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity;

/**
 * A Hilt component implements this to fill RalmetraGoGeolocationActivity's injected fields.
 */
public interface RalmetraGoGeolocationActivity_GeneratedInjector {
  void injectRalmetraGoGeolocationActivity(RalmetraGoGeolocationActivity ralmetraGoGeolocationActivity);
}
