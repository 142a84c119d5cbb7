/*
 * Builds PhoneIdentityViewModel instances for Dagger from a LoyaltyDao provider and a UserUseCase
 * provider. Each get() resolves both and forwards them to newInstance, which runs the view model
 * constructor; create() is a static route to the constructor.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;
import pl.com.ralmetra.centauros.profile.useCases.UserUseCase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneIdentityViewModel_Factory implements Factory<PhoneIdentityViewModel> {
  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  public PhoneIdentityViewModel_Factory(Provider<LoyaltyDao> loyaltyDaoProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    this.loyaltyDaoProvider = loyaltyDaoProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public PhoneIdentityViewModel get() {
    // The loyalty DAO is resolved first and the user use case second, matching the constructor.
    // Each call resolves both again.
    return newInstance(loyaltyDaoProvider.get(), userUseCaseProvider.get());
  }

  public static PhoneIdentityViewModel_Factory create(Provider<LoyaltyDao> loyaltyDaoProvider,
      Provider<UserUseCase> userUseCaseProvider) {
    return new PhoneIdentityViewModel_Factory(loyaltyDaoProvider, userUseCaseProvider);
  }

  // Accepts ready objects, so callers can build the view model without providers.
  public static PhoneIdentityViewModel newInstance(LoyaltyDao loyaltyDao,
      UserUseCase userUseCase) {
    return new PhoneIdentityViewModel(loyaltyDao, userUseCase);
  }
}
