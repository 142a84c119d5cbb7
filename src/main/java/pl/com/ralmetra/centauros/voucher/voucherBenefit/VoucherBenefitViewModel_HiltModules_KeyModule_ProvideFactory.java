/*
 * Wraps KeyModule.provide as a Dagger Factory of Boolean, so every get returns true. create always
 * returns the same instance, which a nested holder class builds lazily on first use.
 */
package pl.com.ralmetra.centauros.voucher.voucherBenefit;

import dagger.internal.Factory;

public final class VoucherBenefitViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static VoucherBenefitViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return VoucherBenefitViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final VoucherBenefitViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VoucherBenefitViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
