/*
 * Wraps MyAddressViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean.
 * create() hands out one shared instance, and get() boxes the static result, which is always true.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MyAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MyAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MyAddressViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: INSTANCE is created on first use of create(), without explicit synchronisation.
  private static final class InstanceHolder {
    private static final MyAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
