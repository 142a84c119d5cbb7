/*
 * Stateless factory for KeyModule's constant true. create returns one shared instance built
 * through the holder class, and get boxes the result of provide.
 */
package pl.com.ralmetra.centauros.crmV6;

import dagger.internal.Factory;

public final class CrmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrmViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * By Java class-loading rules, the instance is built only on the first create call.
   */
  private static final class InstanceHolder {
    private static final CrmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
