/*
 * Exposes the constant true from KeyModule as a Dagger factory of Boolean, shared through one
 * stateless instance.
 */
package pl.com.ralmetra.centauros.filterV6.viewModel;

import dagger.internal.Factory;

public final class FilterSelectorViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean.
    return provide();
  }

  public static FilterSelectorViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Delegates so the value is defined in only one place, KeyModule.provide().
   */
  public static boolean provide() {
    return FilterSelectorViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final FilterSelectorViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterSelectorViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
