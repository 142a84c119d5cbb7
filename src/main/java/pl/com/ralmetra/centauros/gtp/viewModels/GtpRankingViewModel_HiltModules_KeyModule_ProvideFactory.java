/*
 * Exposes KeyModule.provide as a Boolean factory. Both get and the static provide delegate to it,
 * so every call gives true, and create always returns the single shared instance.
 */
package pl.com.ralmetra.centauros.gtp.viewModels;

import dagger.internal.Factory;

public final class GtpRankingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GtpRankingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GtpRankingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder builds INSTANCE lazily, the first time create reads it.
   */
  private static final class InstanceHolder {
    private static final GtpRankingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GtpRankingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
