/*
 * Declares the single entry point that sets a GtpOpenQuestionActivity's injectable members.
 */
package pl.com.ralmetra.centauros.gtp;

public interface GtpOpenQuestionActivity_GeneratedInjector {
  void injectGtpOpenQuestionActivity(GtpOpenQuestionActivity gtpOpenQuestionActivity);
}
