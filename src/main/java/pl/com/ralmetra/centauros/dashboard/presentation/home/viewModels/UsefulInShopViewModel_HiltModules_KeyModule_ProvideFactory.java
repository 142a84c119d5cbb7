/*
 * Presents KeyModule.provide() for UsefulInShopViewModel as a Factory<Boolean>. get() boxes the
 * true from the static provide, and create() returns one shared instance rather than building a
 * new factory each time.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

public final class UsefulInShopViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UsefulInShopViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UsefulInShopViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this instance once, on the first create() call, with no explicit locking
     * needed here.
     */
    private static final UsefulInShopViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UsefulInShopViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
