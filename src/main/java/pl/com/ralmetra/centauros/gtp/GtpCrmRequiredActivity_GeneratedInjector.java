/*
 * Declares the single entry point that sets a GtpCrmRequiredActivity's injectable members.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpCrmRequiredActivity_GeneratedInjector {
  void injectGtpCrmRequiredActivity(GtpCrmRequiredActivity gtpCrmRequiredActivity);
}
