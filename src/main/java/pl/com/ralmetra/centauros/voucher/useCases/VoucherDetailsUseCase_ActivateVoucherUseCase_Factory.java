/*
 * Supplies the nested ActivateVoucherUseCase of VoucherDetailsUseCase to Dagger, resolving one
 * LoyaltyDao from its provider per get() call and handing it to the nested class constructor.
 */
package pl.com.ralmetra.centauros.voucher.useCases;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.LoyaltyDao;

public final class VoucherDetailsUseCase_ActivateVoucherUseCase_Factory implements Factory<VoucherDetailsUseCase.ActivateVoucherUseCase> {
  private final Provider<LoyaltyDao> loyaltyDaoProvider;

  public VoucherDetailsUseCase_ActivateVoucherUseCase_Factory(
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    this.loyaltyDaoProvider = loyaltyDaoProvider;
  }

  @Override
  public VoucherDetailsUseCase.ActivateVoucherUseCase get() {
    return newInstance(loyaltyDaoProvider.get());
  }

  public static VoucherDetailsUseCase_ActivateVoucherUseCase_Factory create(
      Provider<LoyaltyDao> loyaltyDaoProvider) {
    return new VoucherDetailsUseCase_ActivateVoucherUseCase_Factory(loyaltyDaoProvider);
  }

  /**
   * Static entry point that skips the provider, so callers can build the use case directly from a
   * LoyaltyDao they already hold.
   */
  public static VoucherDetailsUseCase.ActivateVoucherUseCase newInstance(LoyaltyDao loyaltyDao) {
    return new VoucherDetailsUseCase.ActivateVoucherUseCase(loyaltyDao);
  }
}
