/*
 * Builds VoucherBenefitUseCase instances for Dagger from two providers, one for CouponsDaoV5 and
 * one for CouponUseCase. create wraps the providers in a factory. get takes a value from each
 * provider and hands both to newInstance, which calls the constructor with the DAO first and the
 * coupon use case second.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.CouponsDaoV5;
import pl.com.ralmetra.centauros.profile.useCases.CouponUseCase;

public final class VoucherBenefitUseCase_Factory implements Factory<VoucherBenefitUseCase> {
  private final Provider<CouponsDaoV5> couponsDaoV5Provider;

  private final Provider<CouponUseCase> couponUseCaseProvider;

  public VoucherBenefitUseCase_Factory(Provider<CouponsDaoV5> couponsDaoV5Provider,
      Provider<CouponUseCase> couponUseCaseProvider) {
    this.couponsDaoV5Provider = couponsDaoV5Provider;
    this.couponUseCaseProvider = couponUseCaseProvider;
  }

  @Override
  public VoucherBenefitUseCase get() {
    // Each call asks both providers again, so whether instances are shared depends on how those
    // providers are scoped.
    return newInstance(couponsDaoV5Provider.get(), couponUseCaseProvider.get());
  }

  public static VoucherBenefitUseCase_Factory create(
      Provider<CouponsDaoV5> couponsDaoV5Provider,
      Provider<CouponUseCase> couponUseCaseProvider) {
    return new VoucherBenefitUseCase_Factory(couponsDaoV5Provider, couponUseCaseProvider);
  }

  public static VoucherBenefitUseCase newInstance(CouponsDaoV5 couponsDaoV5,
      CouponUseCase couponUseCase) {
    return new VoucherBenefitUseCase(couponsDaoV5, couponUseCase);
  }
}
