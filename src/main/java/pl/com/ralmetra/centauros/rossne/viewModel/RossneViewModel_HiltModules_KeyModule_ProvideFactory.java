/*
 * Turns KeyModule.provide into a Factory<Boolean> that returns boxed true. create always gives the
 * same instance, which InstanceHolder builds once on first use.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
