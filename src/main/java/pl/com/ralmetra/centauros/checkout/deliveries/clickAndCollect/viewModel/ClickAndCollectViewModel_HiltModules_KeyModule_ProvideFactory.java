/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, which always yields true for the
 * ClickAndCollectViewModel key entry. Because the factory holds no state, create() returns one
 * shared instance that InstanceHolder builds lazily.
 */
package pl.com.ralmetra.centauros.checkout.deliveries.clickAndCollect.viewModel;

import dagger.internal.Factory;

public final class ClickAndCollectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ClickAndCollectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ClickAndCollectViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final ClickAndCollectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClickAndCollectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
