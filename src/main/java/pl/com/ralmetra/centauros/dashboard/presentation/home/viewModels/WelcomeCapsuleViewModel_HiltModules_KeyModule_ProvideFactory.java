/*
 * Dagger factory for KeyModule's marker entry. get() and provide() both return
 * KeyModule.provide(), and create() always hands out one shared instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

public final class WelcomeCapsuleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WelcomeCapsuleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WelcomeCapsuleViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create() first touches it, and JVM class
   * initialisation makes that happen once.
   */
  private static final class InstanceHolder {
    private static final WelcomeCapsuleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeCapsuleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
