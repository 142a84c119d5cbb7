/*
 * Supplies the Boolean key-set entry for InitialSetupViewModel by delegating to KeyModule.provide.
 * The factory holds no state, so create always returns the same shared instance.
 */
package pl.com.ralmetra.centauros.initialsetup;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InitialSetupViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InitialSetupViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InitialSetupViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class creates INSTANCE only when create is first called. The JVM's class
  // initialization makes that creation happen once, even across threads.
  private static final class InstanceHolder {
    private static final InitialSetupViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InitialSetupViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
