/*
 * Declares one method that fills a given GtpAgreementFragment's fields.
 */
package pl.com.ralmetra.centauros.gtp.fragment;

public interface GtpAgreementFragment_GeneratedInjector {
  void injectGtpAgreementFragment(GtpAgreementFragment fragment);
}
