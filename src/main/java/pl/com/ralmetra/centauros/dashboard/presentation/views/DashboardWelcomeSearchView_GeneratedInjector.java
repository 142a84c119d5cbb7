/*
 * Contract for injecting dependencies into an existing DashboardWelcomeSearchView instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views;

public interface DashboardWelcomeSearchView_GeneratedInjector {
  void injectDashboardWelcomeSearchView(DashboardWelcomeSearchView dashboardWelcomeSearchView);
}
