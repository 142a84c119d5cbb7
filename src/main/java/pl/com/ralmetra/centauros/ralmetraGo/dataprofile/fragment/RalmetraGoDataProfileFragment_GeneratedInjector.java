package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.fragment;

/**
 * Entry point that fills the injected members of a RalmetraGoDataProfileFragment.
 */
public interface RalmetraGoDataProfileFragment_GeneratedInjector {
  void injectRalmetraGoDataProfileFragment(RalmetraGoDataProfileFragment ralmetraGoDataProfileFragment);
}
