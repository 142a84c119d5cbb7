/*
 * Exposes KeyModule.provide() as a Factory<Boolean> backed by one shared instance. create()
 * returns the holder's singleton, and get() boxes the constant true that provide() returns.
 */
package pl.com.ralmetra.centauros.rossne2.viewModels;

import dagger.internal.Factory;

public final class RossneProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * JVM class initialization creates INSTANCE when create() first touches this holder, which makes
   * that first creation thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final RossneProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
