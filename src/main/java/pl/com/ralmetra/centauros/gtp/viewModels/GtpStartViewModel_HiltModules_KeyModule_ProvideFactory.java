/*
 * Exposes KeyModule.provide as a Boolean factory. Both get and the static provide delegate to it,
 * so every call yields true, and create hands back one shared instance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

public final class GtpStartViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GtpStartViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GtpStartViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initialises this holder, and builds the instance, only on the first read from create.
   */
  private static final class InstanceHolder {
    private static final GtpStartViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GtpStartViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
