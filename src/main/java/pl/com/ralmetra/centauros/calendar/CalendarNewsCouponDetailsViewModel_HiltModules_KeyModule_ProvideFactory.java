/*
 * Wraps KeyModule.provide as a Dagger factory: create returns one shared instance from a nested
 * holder, and get boxes the constant true that provide returns.
 */
package pl.com.ralmetra.centauros.calendar;

import dagger.internal.Factory;

public final class CalendarNewsCouponDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CalendarNewsCouponDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CalendarNewsCouponDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared factory until create first touches it.
   */
  private static final class InstanceHolder {
    private static final CalendarNewsCouponDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CalendarNewsCouponDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
