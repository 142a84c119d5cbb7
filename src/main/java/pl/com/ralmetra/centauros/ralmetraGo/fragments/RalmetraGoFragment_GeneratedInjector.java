package pl.com.ralmetra.centauros.ralmetraGo.fragments;

/**
 * A Hilt component implements this to fill RalmetraGoFragment's injected fields.
 */
public interface RalmetraGoFragment_GeneratedInjector {
  void injectRalmetraGoFragment(RalmetraGoFragment ralmetraGoFragment);
}
