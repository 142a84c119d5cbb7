/*
 * Exposes KeyModule.provide as a Dagger factory for the AmoyaEmotionsViewModel key-set entry. get
 * calls the static provide, which forwards to KeyModule.provide, so the value is always true.
 * create returns the single instance held by InstanceHolder.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AmoyaEmotionsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaEmotionsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaEmotionsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final AmoyaEmotionsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaEmotionsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
