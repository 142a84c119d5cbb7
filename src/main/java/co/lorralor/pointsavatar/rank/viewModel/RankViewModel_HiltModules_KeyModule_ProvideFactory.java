/*
 * Supplies the key-set flag for RankViewModel by delegating to KeyModule.provide, which always
 * returns true, and get boxes that value. The factory holds no state, so create returns one shared
 * instance.
 */
package co.lorralor.pointsavatar.rank.viewModel;

import dagger.internal.Factory;

public final class RankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RankViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access from create, which creates the single instance
   * lazily without explicit locking.
   */
  private static final class InstanceHolder {
    private static final RankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RankViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
