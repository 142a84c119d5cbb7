/*
 * Declares a single void method accepting a GtpStartGameActivity, for implementers to define.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpStartGameActivity_GeneratedInjector {
  void injectGtpStartGameActivity(GtpStartGameActivity gtpStartGameActivity);
}
