/*
 * Declares the single call that fills the injected fields of an existing
 * DashboardProductListActivity.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist;

public interface DashboardProductListActivity_GeneratedInjector {
  void injectDashboardProductListActivity(DashboardProductListActivity dashboardProductListActivity);
}
