/*
 * Dagger factory for KeyModule's key-set entry. Both get and the static provide forward to
 * KeyModule.provide, which returns true, and create hands out one shared factory.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.card;

import dagger.internal.Factory;

public final class UserCardDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserCardDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserCardDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create first runs, and JVM class initialization
   * makes that single build thread-safe.
   */
  private static final class InstanceHolder {
    private static final UserCardDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCardDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
