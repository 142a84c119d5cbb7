/*
 * Adapts DeveloperOptionViewModel_HiltModules.KeyModule.provide() to a Dagger Factory of Boolean.
 * create() returns one shared instance, and get() boxes the static provide() result, which is
 * always true.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DeveloperOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeveloperOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeveloperOptionViewModel_HiltModules.KeyModule.provide();
  }

  // The holder's field is initialised on first access from create(), giving one instance without
  // explicit locking.
  private static final class InstanceHolder {
    private static final DeveloperOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeveloperOptionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
