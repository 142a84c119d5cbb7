/*
 * Hilt component method that injects fields into a CrmRequiredActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.crm;

public interface CrmRequiredActivity_GeneratedInjector {
  void injectCrmRequiredActivity(CrmRequiredActivity crmRequiredActivity);
}
