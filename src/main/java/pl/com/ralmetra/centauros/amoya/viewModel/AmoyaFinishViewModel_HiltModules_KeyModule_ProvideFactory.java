/*
 * Wraps KeyModule.provide as a Dagger factory for the AmoyaFinishViewModel key-set entry. get and
 * the static provide both end in KeyModule.provide, which returns true. create gives out the one
 * instance stored in InstanceHolder.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaFinishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaFinishViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaFinishViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmoyaFinishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaFinishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
