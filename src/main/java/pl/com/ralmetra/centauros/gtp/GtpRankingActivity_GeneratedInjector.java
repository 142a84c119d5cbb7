/*
 * Declares a single void method accepting a GtpRankingActivity, for implementers to define.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpRankingActivity_GeneratedInjector {
  void injectGtpRankingActivity(GtpRankingActivity gtpRankingActivity);
}
