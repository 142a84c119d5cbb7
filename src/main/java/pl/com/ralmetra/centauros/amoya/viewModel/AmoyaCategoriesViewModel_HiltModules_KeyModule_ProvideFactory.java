/*
 * Exposes KeyModule.provide as a Dagger factory for the AmoyaCategoriesViewModel key-set entry.
 * get delegates to the static provide, which forwards to KeyModule.provide, so the result is
 * always true. create hands out the single instance held by InstanceHolder.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmoyaCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
