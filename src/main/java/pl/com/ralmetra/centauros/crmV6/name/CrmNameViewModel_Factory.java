/*
 * Builds CrmNameViewModel objects for Dagger from two use-case providers. The constructor, or
 * create(), only stores the providers. Each get() asks both providers for a use case, the load use
 * case before the update one, and passes them to newInstance(). newInstance() calls the view model
 * constructor directly. The providers are kept and not resolved early, so how each one is bound
 * decides whether use cases are shared or new.
 */
package pl.com.ralmetra.centauros.crmV6.name;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.loyaltyprofile.LoadUserLoyaltyProfileUseCase;
import pl.com.ralmetra.centauros.loyaltyprofile.UpdateUserLoyaltyProfileUseCase;

public final class CrmNameViewModel_Factory implements Factory<CrmNameViewModel> {
  private final Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider;

  private final Provider<UpdateUserLoyaltyProfileUseCase> updateUserLoyaltyProfileUseCaseProvider;

  public CrmNameViewModel_Factory(
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<UpdateUserLoyaltyProfileUseCase> updateUserLoyaltyProfileUseCaseProvider) {
    this.loadUserLoyaltyProfileUseCaseProvider = loadUserLoyaltyProfileUseCaseProvider;
    this.updateUserLoyaltyProfileUseCaseProvider = updateUserLoyaltyProfileUseCaseProvider;
  }

  @Override
  public CrmNameViewModel get() {
    // The load use case must come first to match the CrmNameViewModel constructor. Each call
    // yields a new view model.
    return newInstance(loadUserLoyaltyProfileUseCaseProvider.get(), updateUserLoyaltyProfileUseCaseProvider.get());
  }

  public static CrmNameViewModel_Factory create(
      Provider<LoadUserLoyaltyProfileUseCase> loadUserLoyaltyProfileUseCaseProvider,
      Provider<UpdateUserLoyaltyProfileUseCase> updateUserLoyaltyProfileUseCaseProvider) {
    return new CrmNameViewModel_Factory(loadUserLoyaltyProfileUseCaseProvider, updateUserLoyaltyProfileUseCaseProvider);
  }

  public static CrmNameViewModel newInstance(
      LoadUserLoyaltyProfileUseCase loadUserLoyaltyProfileUseCase,
      UpdateUserLoyaltyProfileUseCase updateUserLoyaltyProfileUseCase) {
    return new CrmNameViewModel(loadUserLoyaltyProfileUseCase, updateUserLoyaltyProfileUseCase);
  }
}
