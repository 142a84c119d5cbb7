/*
 * Exposes KeyModule.provide as a Boolean factory. Both get and the static provide delegate to it,
 * so every call yields true, and create always returns the same instance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

public final class GtpSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GtpSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GtpSummaryViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final GtpSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GtpSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
