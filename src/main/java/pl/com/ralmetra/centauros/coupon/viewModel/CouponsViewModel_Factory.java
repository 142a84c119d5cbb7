/*
 * Builds CouponsViewModel objects from two providers held since construction. get reads the coupon
 * use case and the voucher benefit use case and hands both to newInstance, which calls the view
 * model constructor. create wraps the two providers in a new factory.
 */
package pl.com.ralmetra.centauros.coupon.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;
import pl.com.ralmetra.centauros.voucher.voucherBenefit.VoucherBenefitUseCase;

public final class CouponsViewModel_Factory implements Factory<CouponsViewModel> {
  private final Provider<CouponUseCase> couponUseCaseProvider;

  private final Provider<VoucherBenefitUseCase> voucherBenefitUseCaseProvider;

  public CouponsViewModel_Factory(Provider<CouponUseCase> couponUseCaseProvider,
      Provider<VoucherBenefitUseCase> voucherBenefitUseCaseProvider) {
    this.couponUseCaseProvider = couponUseCaseProvider;
    this.voucherBenefitUseCaseProvider = voucherBenefitUseCaseProvider;
  }

  @Override
  public CouponsViewModel get() {
    // Both providers are asked again on each call, and the coupon use case goes first to match the
    // constructor.
    return newInstance(couponUseCaseProvider.get(), voucherBenefitUseCaseProvider.get());
  }

  public static CouponsViewModel_Factory create(Provider<CouponUseCase> couponUseCaseProvider,
      Provider<VoucherBenefitUseCase> voucherBenefitUseCaseProvider) {
    return new CouponsViewModel_Factory(couponUseCaseProvider, voucherBenefitUseCaseProvider);
  }

  public static CouponsViewModel newInstance(CouponUseCase couponUseCase,
      VoucherBenefitUseCase voucherBenefitUseCase) {
    return new CouponsViewModel(couponUseCase, voucherBenefitUseCase);
  }
}
