/*
 * Exposes KeyModule.provide as a Boolean factory. Both get and the static provide delegate to it,
 * so every call yields true, and create always returns the same shared instance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

public final class GtpGameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GtpGameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GtpGameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initialises this holder, and so builds the instance, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final GtpGameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GtpGameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
