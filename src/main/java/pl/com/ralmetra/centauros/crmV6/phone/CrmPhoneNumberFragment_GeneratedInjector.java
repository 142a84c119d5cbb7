/*
 * Declares one method that injects dependencies into a given CrmPhoneNumberFragment.
 */
package pl.com.ralmetra.centauros.crmV6.phone;

public interface CrmPhoneNumberFragment_GeneratedInjector {
  void injectCrmPhoneNumberFragment(CrmPhoneNumberFragment crmPhoneNumberFragment);
}
