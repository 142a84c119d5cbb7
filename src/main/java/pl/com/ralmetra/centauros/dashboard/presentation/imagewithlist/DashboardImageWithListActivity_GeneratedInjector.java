package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist;

/**
 * The component implements this to fill the activity's injected fields, including inherited ones.
 */
public interface DashboardImageWithListActivity_GeneratedInjector {
  void injectDashboardImageWithListActivity(DashboardImageWithListActivity dashboardImageWithListActivity);
}
