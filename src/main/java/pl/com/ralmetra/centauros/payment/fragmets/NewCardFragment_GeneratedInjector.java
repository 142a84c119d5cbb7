/*
 * Declares the hook a Hilt component uses to inject a NewCardFragment.
 */
package pl.com.ralmetra.centauros.payment.fragmets;

public interface NewCardFragment_GeneratedInjector {
  void injectNewCardFragment(NewCardFragment newCardFragment);
}
