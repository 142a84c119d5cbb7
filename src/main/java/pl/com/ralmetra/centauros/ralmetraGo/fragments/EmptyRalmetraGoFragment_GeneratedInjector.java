package pl.com.ralmetra.centauros.ralmetraGo.fragments;

/**
 * A Hilt component implements this to fill EmptyRalmetraGoFragment's injected fields.
 */
public interface EmptyRalmetraGoFragment_GeneratedInjector {
  void injectEmptyRalmetraGoFragment(EmptyRalmetraGoFragment emptyRalmetraGoFragment);
}
