/*
 * Declares one method that takes a DashboardScannerTutorialDialog and fills its injectable
 * members, returning nothing.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

public interface DashboardScannerTutorialDialog_GeneratedInjector {
  void injectDashboardScannerTutorialDialog(
      DashboardScannerTutorialDialog dashboardScannerTutorialDialog);
}
