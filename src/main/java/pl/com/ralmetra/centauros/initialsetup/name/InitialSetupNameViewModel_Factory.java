/*
 * Builds InitialSetupNameViewModel instances from four providers: one each for the load and update
 * loyalty-profile use cases, the dashboard home repository and the loyalty profile manager. The
 * constructor or the static create only stores the providers. get then asks each provider for a
 * value, in that fixed order, and passes the values to newInstance. newInstance calls the view
 * model's constructor directly, so it also works with ready-made dependencies and no providers.
 */
package pl.com.ralmetra.centauros.initialsetup.name;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager;
import pl.com.ralmetra.centauros.dashboard.domain.home.DashboardHomeRepositoryCoroutines;
import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase;
import pl.com.ralmetra.centauros.loyaltyprofile.UpdateUserLoyaltyProfileUseCase;

public final class InitialSetupNameViewModel_Factory implements Factory<InitialSetupNameViewModel> {
  private final Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider;

  private final Provider<UpdateUserLoyaltyProfileUseCase> updateUserLoyaltyProfileUseCaseProvider;

  private final Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider;

  private final Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider;

  public InitialSetupNameViewModel_Factory(
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<UpdateUserLoyaltyProfileUseCase> updateUserLoyaltyProfileUseCaseProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider) {
    this.loadUserLoyaltyProfileUseCaseProvider = loadUserLoyaltyProfileUseCaseProvider;
    this.updateUserLoyaltyProfileUseCaseProvider = updateUserLoyaltyProfileUseCaseProvider;
    this.dashboardHomeRepositoryProvider = dashboardHomeRepositoryProvider;
    this.loyaltyProfileManagerProvider = loyaltyProfileManagerProvider;
  }

  /**
   * Each call constructs a new view model; whether the four dependencies are new objects or shared
   * ones depends on how each provider was bound.
   */
  @Override
  public InitialSetupNameViewModel get() {
    return newInstance(loadUserLoyaltyProfileUseCaseProvider.get(), updateUserLoyaltyProfileUseCaseProvider.get(), dashboardHomeRepositoryProvider.get(), loyaltyProfileManagerProvider.get());
  }

  /**
   * Equivalent to the constructor; the providers are stored, not queried, so no dependency is
   * created until get runs.
   */
  public static InitialSetupNameViewModel_Factory create(
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<UpdateUserLoyaltyProfileUseCase> updateUserLoyaltyProfileUseCaseProvider,
      Provider<DashboardHomeRepositoryCoroutines> dashboardHomeRepositoryProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider) {
    return new InitialSetupNameViewModel_Factory(loadUserLoyaltyProfileUseCaseProvider, updateUserLoyaltyProfileUseCaseProvider, dashboardHomeRepositoryProvider, loyaltyProfileManagerProvider);
  }

  /**
   * Argument order must match InitialSetupNameViewModel's constructor, since the values are passed
   * through by position.
   */
  public static InitialSetupNameViewModel newInstance(
      LoadUserLoyaltyProfileUseCase loadUserLoyaltyProfileUseCase,
      UpdateUserLoyaltyProfileUseCase updateUserLoyaltyProfileUseCase,
      DashboardHomeRepositoryCoroutines dashboardHomeRepository,
      LoyaltyProfileManager loyaltyProfileManager) {
    return new InitialSetupNameViewModel(loadUserLoyaltyProfileUseCase, updateUserLoyaltyProfileUseCase, dashboardHomeRepository, loyaltyProfileManager);
  }
}
