/*
 * Presents KeyModule.provide as a Factory<Boolean>, so get returns true boxed. create reuses one
 * instance, which InstanceHolder initialises on first reference rather than on each call.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneResignViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneResignViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneResignViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneResignViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneResignViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
