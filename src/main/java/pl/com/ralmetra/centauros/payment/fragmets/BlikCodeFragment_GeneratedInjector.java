/*
 * Declares the hook a Hilt component uses to inject a BlikCodeFragment.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

public interface BlikCodeFragment_GeneratedInjector {
  void injectBlikCodeFragment(BlikCodeFragment blikCodeFragment);
}
