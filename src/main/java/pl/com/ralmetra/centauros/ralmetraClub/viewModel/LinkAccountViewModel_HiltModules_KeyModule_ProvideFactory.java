/*
 * Turns KeyModule.provide() into a Factory of Boolean. Since there is no state, create() shares a
 * single instance that is created on first use through the holder class.
 */
package pl.com.ralmetra.centauros.ralmetraClub.viewModel;

import dagger.internal.Factory;

public final class LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LinkAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
