/*
 * Lets Dagger obtain the DashboardDataProviderInjector key-set value through Factory<Boolean>;
 * get() and provide() both return KeyModule.provide().
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import dagger.internal.Factory;

public final class DashboardDataProviderInjector_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the one shared instance, which is enough since the factory holds no state.
   */
  public static DashboardDataProviderInjector_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DashboardDataProviderInjector_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DashboardDataProviderInjector_HiltModules_KeyModule_ProvideFactory INSTANCE = new DashboardDataProviderInjector_HiltModules_KeyModule_ProvideFactory();
  }
}
