package pl.com.ralmetra.centauros.ralmetraGo.dataprofile;

/**
 * Entry point that fills the injected members of a RalmetraGoDataProfileActivity.
 */
public interface RalmetraGoDataProfileActivity_GeneratedInjector {
  void injectRalmetraGoDataProfileActivity(RalmetraGoDataProfileActivity ralmetraGoDataProfileActivity);
}
