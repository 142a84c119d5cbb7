/*
 * Wraps KeyModule.provide() for DashboardHomeViewModel as a Factory<Boolean>. get() boxes the true
 * returned by the static provide, and create() hands back one shared instance instead of
 * allocating a new one.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.home.viewModels;

import dagger.internal.Factory;

public final class DashboardHomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DashboardHomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardHomeViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * The JVM initializes this holder once, on the first create() call, even when several threads
     * call it at the same time.
     */
    private static final DashboardHomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardHomeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
