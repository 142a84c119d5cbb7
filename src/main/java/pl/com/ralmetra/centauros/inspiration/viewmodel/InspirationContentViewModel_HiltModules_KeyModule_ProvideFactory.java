/*
 * Supplies KeyModule's boolean as a Dagger Factory. get() and the static provide() both forward to
 * KeyModule.provide(), and create() returns one shared instance.
 */
package pl.com.ralmetra.centauros.inspiration.viewmodel;

import dagger.internal.Factory;

public final class InspirationContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static InspirationContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return InspirationContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded, and INSTANCE built, only on the first create() call; JVM class
   * initialization makes this thread-safe without locks.
   */
  private static final class InstanceHolder {
    private static final InspirationContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InspirationContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
