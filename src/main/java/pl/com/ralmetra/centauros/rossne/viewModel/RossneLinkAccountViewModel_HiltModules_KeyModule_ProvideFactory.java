/*
 * Serves KeyModule.provide through Factory<Boolean>: both get and the static provide yield true
 * taken from the module. create returns one lazily built instance held by InstanceHolder, which is
 * set up on first access.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneLinkAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneLinkAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneLinkAccountViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneLinkAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneLinkAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
