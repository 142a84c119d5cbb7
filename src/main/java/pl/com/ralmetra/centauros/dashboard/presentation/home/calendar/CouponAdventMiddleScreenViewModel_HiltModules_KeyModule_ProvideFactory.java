/*
 * Wraps KeyModule.provide() as a Factory<Boolean> so that Dagger can supply the key-set entry. The
 * value never changes, so create() hands out one shared instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.calendar;

import dagger.internal.Factory;

public final class CouponAdventMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // provide() returns a primitive true, which is autoboxed to Boolean.TRUE on each call.
    return provide();
  }

  public static CouponAdventMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CouponAdventMiddleScreenViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder delays building the single instance until create() first touches it, and JVM
   * class initialization creates it exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final CouponAdventMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CouponAdventMiddleScreenViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
