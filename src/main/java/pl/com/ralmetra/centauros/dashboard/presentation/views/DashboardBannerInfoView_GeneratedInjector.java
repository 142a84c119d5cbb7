/*
 * Contract for injecting dependencies into an existing DashboardBannerInfoView instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.views;

public interface DashboardBannerInfoView_GeneratedInjector {
  void injectDashboardBannerInfoView(DashboardBannerInfoView dashboardBannerInfoView);
}
