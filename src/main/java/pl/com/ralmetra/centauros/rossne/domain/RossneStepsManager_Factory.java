/*
 * Supplies RossneStepsManager instances to Dagger through one shared, stateless factory object.
 * Each get call builds a brand-new manager through newInstance, so the factory itself never caches
 * a manager.
 */
package pl.com.ralmetra.centauros.rossne.domain;

import dagger.internal.Factory;

public final class RossneStepsManager_Factory implements Factory<RossneStepsManager> {
  @Override
  public RossneStepsManager get() {
    return newInstance();
  }

  public static RossneStepsManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RossneStepsManager newInstance() {
    return new RossneStepsManager();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and exactly once, on the first call to create,
   * with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final RossneStepsManager_Factory INSTANCE = new RossneStepsManager_Factory();
  }
}
