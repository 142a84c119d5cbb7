/*
 * Exposes KeyModule.provide() as a Dagger Factory that always yields true, shared as one lazily
 * created instance.
 */
package pl.com.ralmetra.centauros.opinions.viewModel;

import dagger.internal.Factory;

public final class OpinionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OpinionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OpinionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE once, on the first access to this class, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final OpinionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OpinionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
