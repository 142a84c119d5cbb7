/*
 * Creates DashboardWelcomeSmileAgreementViewModel objects from a single
 * WelcomeSmileAgreementManager provider. create and the constructor only store the provider. get()
 * fetches a manager and forwards it to newInstance, which runs the view model constructor, so each
 * get() returns a new view model.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.infrastructure.home.WelcomeSmileAgreementManager;

public final class DashboardWelcomeSmileAgreementViewModel_Factory implements Factory<DashboardWelcomeSmileAgreementViewModel> {
  private final Provider<WelcomeSmileAgreementManager> agreementManagerProvider;

  public DashboardWelcomeSmileAgreementViewModel_Factory(
      Provider<WelcomeSmileAgreementManager> agreementManagerProvider) {
    this.agreementManagerProvider = agreementManagerProvider;
  }

  @Override
  public DashboardWelcomeSmileAgreementViewModel get() {
    // The manager is fetched again on each call; whether consecutive view models receive the same
    // manager is decided by the provider's scope.
    return newInstance(agreementManagerProvider.get());
  }

  public static DashboardWelcomeSmileAgreementViewModel_Factory create(
      Provider<WelcomeSmileAgreementManager> agreementManagerProvider) {
    return new DashboardWelcomeSmileAgreementViewModel_Factory(agreementManagerProvider);
  }

  /**
   * Lets callers that already hold a manager build the view model without going through a
   * Provider.
   */
  public static DashboardWelcomeSmileAgreementViewModel newInstance(
      WelcomeSmileAgreementManager agreementManager) {
    return new DashboardWelcomeSmileAgreementViewModel(agreementManager);
  }
}
