/*
 * Exposes KeyModule.provide() as a Factory<Boolean> for the FriendsDataProviderInjector key-set
 * entry, with get() and provide() forwarding to it.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import dagger.internal.Factory;

public final class FriendsDataProviderInjector_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FriendsDataProviderInjector_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FriendsDataProviderInjector_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers building INSTANCE until create() first runs; the JVM builds it once and
   * all callers share it.
   */
  private static final class InstanceHolder {
    private static final FriendsDataProviderInjector_HiltModules_KeyModule_ProvideFactory INSTANCE = new FriendsDataProviderInjector_HiltModules_KeyModule_ProvideFactory();
  }
}
