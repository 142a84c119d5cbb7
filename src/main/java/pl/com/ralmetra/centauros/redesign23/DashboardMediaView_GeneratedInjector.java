/*
 * Declares the single method a component implements to fill DashboardMediaView's fields.
 */
package pl.com.ralmetra.centauros.redesign23;

public interface DashboardMediaView_GeneratedInjector {
  void injectDashboardMediaView(DashboardMediaView dashboardMediaView);
}
