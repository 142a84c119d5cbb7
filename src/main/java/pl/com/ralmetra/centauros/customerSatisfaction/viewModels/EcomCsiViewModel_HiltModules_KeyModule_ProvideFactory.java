/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean. It has no state, so create returns one
 * shared instance, and get delegates to the static provide.
 */
package pl.com.ralmetra.centauros.customerSatisfaction.viewModels;

import dagger.internal.Factory;

@SuppressWarnings("deprecation")
public final class EcomCsiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * The holder class is initialised only when create first reads INSTANCE. JVM class
   * initialisation then builds it exactly once.
   */
  private static final class InstanceHolder {
    private static final EcomCsiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EcomCsiViewModel_HiltModules_KeyModule_ProvideFactory();
  }

  @Override
  public Boolean get() {
    return provide();
  }

  public static EcomCsiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EcomCsiViewModel_HiltModules.KeyModule.provide();
  }
}
