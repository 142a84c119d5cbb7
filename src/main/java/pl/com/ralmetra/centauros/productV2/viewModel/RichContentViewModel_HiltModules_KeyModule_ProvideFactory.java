/*
 * Serves the constant key-set entry of RichContentViewModel_HiltModules.KeyModule as a
 * Factory<Boolean>. The factory holds no state, so create() always hands out one shared instance
 * kept in a nested holder class.
 */
package pl.com.ralmetra.centauros.productV2.viewModel;

import dagger.internal.Factory;

public final class RichContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to meet the Factory interface.
    return provide();
  }

  public static RichContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RichContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initialises the holder class only when create() first reads INSTANCE, so the single
   * instance is built lazily, and class initialisation keeps that thread-safe.
   */
  private static final class InstanceHolder {
    private static final RichContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RichContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
