/*
 * Wraps KeyModule.provide as a Dagger Factory. get and provide both delegate to the module, and
 * create returns one shared instance.
 */
package pl.com.ralmetra.centauros.smileDetector;

import dagger.internal.Factory;

public final class SmileDetectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SmileDetectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmileDetectorViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class keeps INSTANCE from being built until create is first called.
   */
  private static final class InstanceHolder {
    private static final SmileDetectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmileDetectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
