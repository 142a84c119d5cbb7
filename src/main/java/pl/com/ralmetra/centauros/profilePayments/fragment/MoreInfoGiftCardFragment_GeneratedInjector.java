/*
 * Declares one entry point that injects a MoreInfoGiftCardFragment's dependencies.
 */
package pl.com.ralmetra.centauros.profilePayments.fragment;

public interface MoreInfoGiftCardFragment_GeneratedInjector {
  void injectMoreInfoGiftCardFragment(MoreInfoGiftCardFragment moreInfoGiftCardFragment);
}
