/*
 * Declares one method that takes a DashboardLotteryStartingDialog and fills its injectable
 * members, returning nothing.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

public interface DashboardLotteryStartingDialog_GeneratedInjector {
  void injectDashboardLotteryStartingDialog(
      DashboardLotteryStartingDialog dashboardLotteryStartingDialog);
}
