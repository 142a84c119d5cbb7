/*
 * Declares the single entry point that sets a GtpLoginRequiredActivity's injectable members.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpLoginRequiredActivity_GeneratedInjector {
  void injectGtpLoginRequiredActivity(GtpLoginRequiredActivity gtpLoginRequiredActivity);
}
