/*
 * Declares a single void method accepting a GtpWinnerActivity, for implementers to define.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpWinnerActivity_GeneratedInjector {
  void injectGtpWinnerActivity(GtpWinnerActivity gtpWinnerActivity);
}
