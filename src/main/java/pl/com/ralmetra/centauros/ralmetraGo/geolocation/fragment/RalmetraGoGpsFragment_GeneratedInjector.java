package pl.com.ralmetra.centauros.ralmetraGo.geolocation.fragment;

/**
 * A Hilt component implements this to fill RalmetraGoGpsFragment's injected fields.
 */
public interface RalmetraGoGpsFragment_GeneratedInjector {
  void injectRalmetraGoGpsFragment(RalmetraGoGpsFragment ralmetraGoGpsFragment);
}
