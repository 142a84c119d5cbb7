package pl.com.ralmetra.centauros.ralmetraGo.geolocation.fragment;

/**
 * A Hilt component implements this to fill RalmetraGoGeoLocationFragment's injected fields.
 */
public interface RalmetraGoGeoLocationFragment_GeneratedInjector {
  void injectRalmetraGoGeoLocationFragment(RalmetraGoGeoLocationFragment ralmetraGoGeoLocationFragment);
}
