/*
 * Exposes KeyModule.provide as a Boolean factory. Both get and the static provide delegate to it,
 * so each call gives true, and create returns one shared instance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

public final class GtpWinnerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GtpWinnerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GtpWinnerViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initialises this holder, and so builds the instance, only when create first reads it.
   */
  private static final class InstanceHolder {
    private static final GtpWinnerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GtpWinnerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
