/*
 * Supplies the Boolean marker that KeyModule adds for CrmNameViewModel. The one shared factory,
 * created lazily through InstanceHolder, returns KeyModule.provide() on every get(), and that is
 * always true.
 */
package pl.com.ralmetra.centauros.crmV6.name;

import dagger.internal.Factory;

public final class CrmNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrmNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrmNameViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CrmNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrmNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
