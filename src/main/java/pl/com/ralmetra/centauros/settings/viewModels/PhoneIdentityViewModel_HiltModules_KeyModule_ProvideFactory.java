/*
 * Adapts PhoneIdentityViewModel_HiltModules.KeyModule.provide() to a Dagger Factory of Boolean.
 * create() returns a single shared instance, and get() boxes the static provide() result, which is
 * always true.
 */
package pl.com.ralmetra.centauros.settings.viewModels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PhoneIdentityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PhoneIdentityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PhoneIdentityViewModel_HiltModules.KeyModule.provide();
  }

  // Initialised on first access from create(), so one instance exists without explicit locking.
  private static final class InstanceHolder {
    private static final PhoneIdentityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PhoneIdentityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
