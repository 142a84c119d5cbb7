/*
 * Supplies VoucherBenefitViewModel instances to Dagger from one VoucherBenefitUseCase provider.
 * get takes a use case from that provider and passes it to newInstance, which calls the view
 * model's constructor.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherBenefitViewModel_Factory implements Factory<VoucherBenefitViewModel> {
  private final Provider<VoucherBenefitUseCase> benefitUseCaseProvider;

  public VoucherBenefitViewModel_Factory(Provider<VoucherBenefitUseCase> benefitUseCaseProvider) {
    this.benefitUseCaseProvider = benefitUseCaseProvider;
  }

  @Override
  public VoucherBenefitViewModel get() {
    // A new view model is built on every get call; this factory caches nothing.
    return newInstance(benefitUseCaseProvider.get());
  }

  public static VoucherBenefitViewModel_Factory create(
      Provider<VoucherBenefitUseCase> benefitUseCaseProvider) {
    return new VoucherBenefitViewModel_Factory(benefitUseCaseProvider);
  }

  public static VoucherBenefitViewModel newInstance(VoucherBenefitUseCase benefitUseCase) {
    return new VoucherBenefitViewModel(benefitUseCase);
  }
}
