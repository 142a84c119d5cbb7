/*
 * Exposes the static KeyModule.provide as a Factory<Boolean> whose get boxes true. create hands
 * back a single instance, which InstanceHolder builds once when that nested class is first used.
 */
package pl.com.ralmetra.centauros.rossne.viewModel;

import dagger.internal.Factory;

public final class RossneProductsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RossneProductsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RossneProductsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final RossneProductsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RossneProductsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
