/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> that always yields true for the
 * DhlPointsViewModel key. The factory has no state, so create() returns one shared instance built
 * lazily by InstanceHolder.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.dhlPoints.viewModel;

import dagger.internal.Factory;

public final class DhlPointsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DhlPointsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DhlPointsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DhlPointsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DhlPointsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
