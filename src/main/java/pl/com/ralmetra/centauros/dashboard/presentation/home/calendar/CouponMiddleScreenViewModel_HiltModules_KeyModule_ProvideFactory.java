/*
 * Exposes KeyModule.provide() as a Factory<Boolean> and shares a single factory instance, because
 * the provided value is constant.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

import dagger.internal.Factory;

public final class CouponMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the same instance on every call instead of allocating a new factory.
   */
  public static CouponMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponMiddleScreenViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Holder-class initialization creates this instance lazily and only once, without explicit
     * locking.
     */
    private static final CouponMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
