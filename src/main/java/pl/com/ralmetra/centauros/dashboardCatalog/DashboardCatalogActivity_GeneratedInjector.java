/*
 * Contract for injecting dependencies into an existing DashboardCatalogActivity instance.
 */
package pl.com.ralmetra.centauros.dashboardCatalog;

public interface DashboardCatalogActivity_GeneratedInjector {
  void injectDashboardCatalogActivity(DashboardCatalogActivity dashboardCatalogActivity);
}
