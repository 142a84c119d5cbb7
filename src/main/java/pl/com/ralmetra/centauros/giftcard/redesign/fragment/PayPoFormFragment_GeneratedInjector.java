/*
 * Declares the single entry point that sets a PayPoFormFragment's injectable members.
 */
package pl.com.ralmetra.centauros.giftcard.redesign.fragment;

public interface PayPoFormFragment_GeneratedInjector {
  void injectPayPoFormFragment(PayPoFormFragment payPoFormFragment);
}
