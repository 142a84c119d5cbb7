/*
 * Declares a single method that takes a DashboardStoriesView so its fields can be injected.
 */
package pl.com.ralmetra.centauros.storyly.views;

public interface DashboardStoriesView_GeneratedInjector {
    void injectDashboardStoriesView(DashboardStoriesView dashboardStoriesView);
}
