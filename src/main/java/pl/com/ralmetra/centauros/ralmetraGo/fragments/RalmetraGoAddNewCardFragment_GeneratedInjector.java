package pl.com.ralmetra.centauros.ralmetraGo.fragments;

/**
 * A Hilt component implements this to fill RalmetraGoAddNewCardFragment's injected fields.
 */
public interface RalmetraGoAddNewCardFragment_GeneratedInjector {
  void injectRalmetraGoAddNewCardFragment(RalmetraGoAddNewCardFragment ralmetraGoAddNewCardFragment);
}
