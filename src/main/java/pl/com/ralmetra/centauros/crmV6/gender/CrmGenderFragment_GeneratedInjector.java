/*
 * Declares one method that injects dependencies into a given CrmGenderFragment.
 */
package pl.com.ralmetra.centauros.crmV6.gender;

public interface CrmGenderFragment_GeneratedInjector {
  void injectCrmGenderFragment(CrmGenderFragment crmGenderFragment);
}
