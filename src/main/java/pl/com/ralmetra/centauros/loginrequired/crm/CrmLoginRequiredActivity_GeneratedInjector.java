/*
 * Declares the method a Dagger component implements to inject a CrmLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.loginrequired.crm;

public interface CrmLoginRequiredActivity_GeneratedInjector {
  void injectCrmLoginRequiredActivity(CrmLoginRequiredActivity crmLoginRequiredActivity);
}
