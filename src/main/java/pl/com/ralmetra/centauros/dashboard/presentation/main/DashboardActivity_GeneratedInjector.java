/*
 * Declares one entry point that fills the injected fields of a given DashboardActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.main;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
