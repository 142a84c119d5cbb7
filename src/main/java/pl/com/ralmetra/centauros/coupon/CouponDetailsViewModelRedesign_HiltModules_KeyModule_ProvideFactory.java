/*
 * Exposes the KeyModule marker as a Boolean through one shared factory instance; get and provide
 * both delegate to KeyModule.provide, which returns true.
 */
package pl.com.ralmetra.centauros.coupon;

import dagger.internal.Factory;

public final class CouponDetailsViewModelRedesign_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CouponDetailsViewModelRedesign_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponDetailsViewModelRedesign_HiltModules.KeyModule.provide();
  }

  /**
   * This holder class delays creating the single instance until create first reads it, and JVM
   * class initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final CouponDetailsViewModelRedesign_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponDetailsViewModelRedesign_HiltModules_KeyModule_ProvideFactory();
  }
}
