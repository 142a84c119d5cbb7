/*
 * Hilt component method that injects fields into a DashboardLoginRequiredActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home;

public interface DashboardLoginRequiredActivity_GeneratedInjector {
  void injectDashboardLoginRequiredActivity(DashboardLoginRequiredActivity dashboardLoginRequiredActivity);
}
