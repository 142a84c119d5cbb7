/*
 * Supplies new PintrestTabMapper objects, which take no dependencies. Because the factory has no
 * fields, create() hands every caller the one instance held by InstanceHolder.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

public final class PintrestTabMapper_Factory implements Factory<PintrestTabMapper> {
  @Override
  public PintrestTabMapper get() {
    return newInstance();
  }

  public static PintrestTabMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PintrestTabMapper newInstance() {
    return new PintrestTabMapper();
  }

  /**
   * The JVM builds INSTANCE when it first initializes this nested class, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final PintrestTabMapper_Factory INSTANCE = new PintrestTabMapper_Factory();
  }
}
