/*
 * Declares one method that injects dependencies into a given CrmAgreementsFragment.
 */
package pl.com.ralmetra.centauros.crmV6.agreements;

public interface CrmAgreementsFragment_GeneratedInjector {
  void injectCrmAgreementsFragment(CrmAgreementsFragment crmAgreementsFragment);
}
