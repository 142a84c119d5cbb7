/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, so the key-set entry for
 * RossneKidRemoveViewModel can be requested from the graph. create always returns the single
 * shared instance.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RossneKidRemoveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive true from provide into a Boolean.
    return provide();
  }

  public static RossneKidRemoveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneKidRemoveViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneKidRemoveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneKidRemoveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
