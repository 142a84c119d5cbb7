/*
 * Supplies the Boolean marker that KeyModule adds for CrmSummaryViewModel. One shared factory,
 * created lazily through InstanceHolder, returns KeyModule.provide() on every get(), and that is
 * always true.
 */
package pl.com.ralmetra.centauros.crmV6.summary;

import dagger.internal.Factory;

public final class CrmSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CrmSummaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CrmSummaryViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final CrmSummaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CrmSummaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
