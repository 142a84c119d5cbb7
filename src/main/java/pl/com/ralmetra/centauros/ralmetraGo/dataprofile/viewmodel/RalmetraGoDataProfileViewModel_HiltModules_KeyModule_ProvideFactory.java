/*
 * Wraps KeyModule's constant true as a Factory<Boolean>. create() returns a single shared
 * instance, and get() boxes the value that the static provide() forwards from KeyModule.
 */
package pl.com.ralmetra.centauros.ralmetraGo.dataprofile.viewmodel;

import dagger.internal.Factory;

public final class RalmetraGoDataProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RalmetraGoDataProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RalmetraGoDataProfileViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    /**
     * Created the first time create() reads this holder, giving lazy, thread-safe initialisation
     * of the one factory instance.
     */
    private static final RalmetraGoDataProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RalmetraGoDataProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
