package pl.com.ralmetra.centauros.ralmetraGo.geolocation.activity;

/**
 * A Hilt component implements this to fill RalmetraGoGpsActivity's injected fields.
 */
public interface RalmetraGoGpsActivity_GeneratedInjector {
  void injectRalmetraGoGpsActivity(RalmetraGoGpsActivity ralmetraGoGpsActivity);
}
