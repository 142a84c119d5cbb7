/*
 * Exposes the result of KeyModule's provide, the constant true, as a Dagger factory; create always
 * hands back the single shared instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.productlist;

import dagger.internal.Factory;

public final class DashboardProductListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardProductListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardProductListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers creating INSTANCE until create first touches it, and the JVM then
   * initialises it once.
   */
  private static final class InstanceHolder {
    private static final DashboardProductListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardProductListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
