/*
 * Declares one method that injects dependencies into a given CrmSummaryFragment.
 */
package pl.com.ralmetra.centauros.crmV6.summary;

public interface CrmSummaryFragment_GeneratedInjector {
  void injectCrmSummaryFragment(CrmSummaryFragment crmSummaryFragment);
}
