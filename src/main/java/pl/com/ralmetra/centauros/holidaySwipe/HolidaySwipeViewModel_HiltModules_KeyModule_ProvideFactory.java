/*
 * Supplies KeyModule's boolean through the Factory interface by delegating to KeyModule.provide().
 * create() returns one shared instance from a nested holder class, which the JVM initialises on
 * first access.
 */
package pl.com.ralmetra.centauros.holidaySwipe;

import dagger.internal.Factory;

public final class HolidaySwipeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean.
    return provide();
  }

  public static HolidaySwipeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HolidaySwipeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final HolidaySwipeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HolidaySwipeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
