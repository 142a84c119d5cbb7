/*
 * Dagger factory for KeyModule's marker entry. get() and provide() delegate to
 * KeyModule.provide(), and create() always returns one shared instance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.imagewithlist;

import dagger.internal.Factory;

public final class DashboardImageWithListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardImageWithListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardImageWithListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building INSTANCE until create() first runs, and JVM class initialisation
   * makes that happen exactly once.
   */
  private static final class InstanceHolder {
    private static final DashboardImageWithListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardImageWithListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
