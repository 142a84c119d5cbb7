/*
 * Exposes KeyModule.provide as a Dagger factory of Boolean. The factory has no state, so create
 * always returns the one instance held in InstanceHolder, and get boxes the true value that
 * provide returns.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.internal.Factory;

public final class DeepLinkingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeepLinkingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeepLinkingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeepLinkingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeepLinkingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
