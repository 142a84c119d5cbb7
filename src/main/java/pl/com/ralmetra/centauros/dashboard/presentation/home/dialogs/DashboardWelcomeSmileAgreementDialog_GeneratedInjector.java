/*
 * Declares one method that takes a DashboardWelcomeSmileAgreementDialog and fills its injectable
 * members, returning nothing.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.dialogs;

public interface DashboardWelcomeSmileAgreementDialog_GeneratedInjector {
  void injectDashboardWelcomeSmileAgreementDialog(
      DashboardWelcomeSmileAgreementDialog dashboardWelcomeSmileAgreementDialog);
}
