/*
 * Exposes KeyModule.provide as a Dagger Factory<Boolean>. get() returns the boxed result, and
 * create returns one shared factory.
 */
package pl.com.ralmetra.centauros.calendar.xmass;

import dagger.internal.Factory;

public final class XmassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static XmassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return XmassViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access from create, so every caller gets the same
   * single instance without explicit locking.
   */
  private static final class InstanceHolder {
    private static final XmassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new XmassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
