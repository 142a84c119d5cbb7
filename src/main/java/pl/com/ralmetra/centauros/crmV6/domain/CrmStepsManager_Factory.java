/*
 * Supplies CrmStepsManager objects to Dagger through one shared factory, which builds a new
 * CrmStepsManager with the no-argument constructor on every get() call.
 */
package pl.com.ralmetra.centauros.crmV6.domain;

import dagger.internal.Factory;

public final class CrmStepsManager_Factory implements Factory<CrmStepsManager> {
  @Override
  public CrmStepsManager get() {
    return newInstance();
  }

  public static CrmStepsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CrmStepsManager newInstance() {
    return new CrmStepsManager();
  }

  /**
   * The holder class creates INSTANCE on the first call to create(), and the JVM's class
   * initialisation makes that happen only once.
   */
  private static final class InstanceHolder {
    private static final CrmStepsManager_Factory INSTANCE = new CrmStepsManager_Factory();
  }
}
