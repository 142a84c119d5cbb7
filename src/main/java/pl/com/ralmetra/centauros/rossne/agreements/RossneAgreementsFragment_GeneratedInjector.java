/*
 * Declares one method that takes a RossneAgreementsFragment so its dependencies can be injected.
 */
package pl.com.ralmetra.centauros.rossne.agreements;

public interface RossneAgreementsFragment_GeneratedInjector {
  void injectRossneAgreementsFragment(RossneAgreementsFragment rossneAgreementsFragment);
}
