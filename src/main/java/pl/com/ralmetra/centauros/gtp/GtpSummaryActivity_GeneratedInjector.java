/*
 * Declares a single void method accepting a GtpSummaryActivity, for implementers to define.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpSummaryActivity_GeneratedInjector {
  void injectGtpSummaryActivity(GtpSummaryActivity gtpSummaryActivity);
}
