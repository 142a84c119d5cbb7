/*
 * Declares the hook a component uses to inject the fields of a DashboardCapsulesView.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.views;

public interface DashboardCapsulesView_GeneratedInjector {
  void injectDashboardCapsulesView(DashboardCapsulesView dashboardCapsulesView);
}
