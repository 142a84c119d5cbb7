/*
 * Declares the single entry point that sets a GtpGameActivity's injectable members.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpGameActivity_GeneratedInjector {
  void injectGtpGameActivity(GtpGameActivity gtpGameActivity);
}
