/*
 * Dagger factory for DashboardCardOutlineApplier, which takes no dependencies. create returns one
 * shared factory, while each get call builds a new applier through newInstance.
 */
package pl.com.ralmetra.centauros.dashboard.presentation.cardoutline;

import dagger.internal.Factory;

public final class DashboardCardOutlineApplier_Factory implements Factory<DashboardCardOutlineApplier> {
  @Override
  public DashboardCardOutlineApplier get() {
    return newInstance();
  }

  public static DashboardCardOutlineApplier_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DashboardCardOutlineApplier newInstance() {
    return new DashboardCardOutlineApplier();
  }

  private static final class InstanceHolder {
    private static final DashboardCardOutlineApplier_Factory INSTANCE = new DashboardCardOutlineApplier_Factory();
  }
}
