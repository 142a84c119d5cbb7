/*
 * Wraps KeyModule.provide as a Dagger factory for the AmoyaCategoryActivityViewModel key-set
 * entry. get and the static provide both end in KeyModule.provide, so they always return true.
 * create returns the one shared instance kept in InstanceHolder.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaCategoryActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaCategoryActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaCategoryActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmoyaCategoryActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaCategoryActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
