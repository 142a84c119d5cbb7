/*
 * Exposes KeyModule's constant true as a Dagger Factory by delegating to KeyModule.provide();
 * create() returns one lazily created shared instance.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.inpost.viewModel;

import dagger.internal.Factory;

public final class InpostViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result from provide() so it fits Factory<Boolean>.
    return provide();
  }

  public static InpostViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InpostViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final InpostViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InpostViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
