/*
 * Declares a single method that takes a DashboardStoriesVideoView so its fields can be injected.
 */
package pl.com.ralmetra.centauros.storyly.views;

public interface DashboardStoriesVideoView_GeneratedInjector {
    void injectDashboardStoriesVideoView(DashboardStoriesVideoView dashboardStoriesVideoView);
}
