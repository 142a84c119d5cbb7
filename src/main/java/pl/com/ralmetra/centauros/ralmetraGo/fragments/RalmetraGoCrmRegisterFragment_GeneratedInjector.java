package pl.com.ralmetra.centauros.ralmetraGo.fragments;

/**
 * A Hilt component implements this to fill RalmetraGoCrmRegisterFragment's injected fields.
 */
public interface RalmetraGoCrmRegisterFragment_GeneratedInjector {
  void injectRalmetraGoCrmRegisterFragment(RalmetraGoCrmRegisterFragment ralmetraGoCrmRegisterFragment);
}
