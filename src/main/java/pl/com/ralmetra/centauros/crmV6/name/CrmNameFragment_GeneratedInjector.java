/*
 * Declares one method that injects dependencies into a given CrmNameFragment.
 */
package pl.com.ralmetra.centauros.crmV6.name;

public interface CrmNameFragment_GeneratedInjector {
  void injectCrmNameFragment(CrmNameFragment crmNameFragment);
}
