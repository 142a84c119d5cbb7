/*
 * Dagger factory for KeyModule's constant. It hands out one lazily created shared instance, and
 * get() and the static provide both yield true through KeyModule.provide.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

public final class AmoyaRecentlyAddedContentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AmoyaRecentlyAddedContentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AmoyaRecentlyAddedContentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * This holder's class initialization builds exactly one instance, deferred until create() first
   * runs.
   */
  private static final class InstanceHolder {
    private static final AmoyaRecentlyAddedContentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AmoyaRecentlyAddedContentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
