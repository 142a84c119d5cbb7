/*
 * Declares one method that injects dependencies into a given CrmBirthDateFragment.
 */
package pl.com.ralmetra.centauros.crmV6.birthdate;

public interface CrmBirthDateFragment_GeneratedInjector {
  void injectCrmBirthDateFragment(CrmBirthDateFragment crmBirthDateFragment);
}
