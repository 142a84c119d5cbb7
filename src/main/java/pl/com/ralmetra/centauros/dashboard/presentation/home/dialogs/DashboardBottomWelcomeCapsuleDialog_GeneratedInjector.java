/*
 * Declares one method that takes a DashboardBottomWelcomeCapsuleDialog and fills its injectable
 * members, returning nothing.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

public interface DashboardBottomWelcomeCapsuleDialog_GeneratedInjector {
  void injectDashboardBottomWelcomeCapsuleDialog(
      DashboardBottomWelcomeCapsuleDialog dashboardBottomWelcomeCapsuleDialog);
}
