/*
 * Supplies the boolean registered by the key module, which is always true, by delegating to that
 * module's static provide method; create returns one shared factory held lazily in a nested holder
 * class.
 */
package pl.com.ralmetra.centauros.ixlera;

import dagger.internal.Factory;

public final class IxleraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IxleraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IxleraViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final IxleraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IxleraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
