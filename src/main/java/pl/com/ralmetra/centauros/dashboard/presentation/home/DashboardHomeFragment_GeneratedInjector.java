package pl.com.ralmetra.centauros.dashboard.presentation.home;

/**
 * Hilt supplies the injected members of a DashboardHomeFragment through this entry point.
 */
public interface DashboardHomeFragment_GeneratedInjector {
  void injectDashboardHomeFragment(DashboardHomeFragment dashboardHomeFragment);
}
