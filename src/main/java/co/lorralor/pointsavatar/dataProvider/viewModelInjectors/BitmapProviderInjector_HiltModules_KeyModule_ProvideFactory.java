/*
 * Feeds BitmapProviderInjector's key-set entry to Dagger by forwarding get() and provide() to
 * KeyModule.provide().
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import dagger.internal.Factory;

public final class BitmapProviderInjector_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BitmapProviderInjector_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BitmapProviderInjector_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder so INSTANCE is built lazily and once, when create() first touches it, with JVM
   * class initialization keeping that thread-safe.
   */
  private static final class InstanceHolder {
    private static final BitmapProviderInjector_HiltModules_KeyModule_ProvideFactory INSTANCE = new BitmapProviderInjector_HiltModules_KeyModule_ProvideFactory();
  }
}
