/*
 * Holds six providers and resolves them only when get is called, passing the results by position
 * to newInstance, which calls the ProfileUseCase constructor. Each get call asks every provider
 * again, so any sharing of the returned objects between calls comes from the providers' own
 * scoping, not from this factory.
 */
package pl.com.ralmetra.centauros.profile.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.LoyaltyProfileManager;
import pl.com.ralmetra.centauros.notifications.NotificationCountHelper;
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitUseCase;

/**
 * Dagger factory for ProfileUseCase. Several of its dependencies are use cases with their own
 * factories here, so building one ProfileUseCase can also build a UserUseCase, a
 * RalmetraGoProfileUseCase and a PiggyBankUseCase.
 */
public final class ProfileUseCase_Factory implements Factory<ProfileUseCase> {
  private final Provider<VoucherBenefitUseCase> voucherBenefitUseCaseProvider;

  private final Provider<UserUseCase> userUseCaseProvider;

  private final Provider<NotificationCountHelper> notificationCountHelperProvider;

  private final Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider;

  /**
   * Provider for the RalmetraGoProfileUseCase argument, which is passed fifth to the
   * ProfileUseCase constructor.
   */
  private final Provider<RalmetraGoProfileUseCase> rgoUseCaseProvider;

  private final Provider<PiggyBankUseCase> piggyBankUseCaseProvider;

  public ProfileUseCase_Factory(Provider<VoucherBenefitUseCase> voucherBenefitUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider,
      Provider<RalmetraGoProfileUseCase> rgoUseCaseProvider,
      Provider<PiggyBankUseCase> piggyBankUseCaseProvider) {
    this.voucherBenefitUseCaseProvider = voucherBenefitUseCaseProvider;
    this.userUseCaseProvider = userUseCaseProvider;
    this.notificationCountHelperProvider = notificationCountHelperProvider;
    this.loyaltyProfileManagerProvider = loyaltyProfileManagerProvider;
    this.rgoUseCaseProvider = rgoUseCaseProvider;
    this.piggyBankUseCaseProvider = piggyBankUseCaseProvider;
  }

  @Override
  public ProfileUseCase get() {
    // Calls the providers in declared order; if one throws, the later providers are not consulted
    // and no ProfileUseCase is built.
    return newInstance(voucherBenefitUseCaseProvider.get(), userUseCaseProvider.get(), notificationCountHelperProvider.get(), loyaltyProfileManagerProvider.get(), rgoUseCaseProvider.get(), piggyBankUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the six providers in a new factory. It resolves nothing itself,
   * so calling it does not touch any of the dependencies.
   */
  public static ProfileUseCase_Factory create(
      Provider<VoucherBenefitUseCase> voucherBenefitUseCaseProvider,
      Provider<UserUseCase> userUseCaseProvider,
      Provider<NotificationCountHelper> notificationCountHelperProvider,
      Provider<LoyaltyProfileManager> loyaltyProfileManagerProvider,
      Provider<RalmetraGoProfileUseCase> rgoUseCaseProvider,
      Provider<PiggyBankUseCase> piggyBankUseCaseProvider) {
    return new ProfileUseCase_Factory(voucherBenefitUseCaseProvider, userUseCaseProvider, notificationCountHelperProvider, loyaltyProfileManagerProvider, rgoUseCaseProvider, piggyBankUseCaseProvider);
  }

  /**
   * Direct constructor call for callers that already hold resolved dependencies, bypassing the
   * providers entirely.
   */
  public static ProfileUseCase newInstance(VoucherBenefitUseCase voucherBenefitUseCase,
      UserUseCase userUseCase, NotificationCountHelper notificationCountHelper,
      LoyaltyProfileManager loyaltyProfileManager, RalmetraGoProfileUseCase rgoUseCase,
      PiggyBankUseCase piggyBankUseCase) {
    return new ProfileUseCase(voucherBenefitUseCase, userUseCase, notificationCountHelper, loyaltyProfileManager, rgoUseCase, piggyBankUseCase);
  }
}
