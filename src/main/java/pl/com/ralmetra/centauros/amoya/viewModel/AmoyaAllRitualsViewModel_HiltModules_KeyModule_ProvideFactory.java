/*
 * Wraps KeyModule.provide as a Dagger factory for the AmoyaAllRitualsViewModel key-set entry. get
 * and the static provide both end in KeyModule.provide, so they always yield true. create returns
 * one shared instance from InstanceHolder, built when that holder class is first loaded.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaAllRitualsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaAllRitualsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaAllRitualsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmoyaAllRitualsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaAllRitualsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
