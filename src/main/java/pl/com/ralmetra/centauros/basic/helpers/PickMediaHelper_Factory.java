/*
 * Dagger factory for PickMediaHelper. create() returns one shared factory held in a lazily
 * initialised holder class, and each get() builds a new helper.
 */
package pl.com.ralmetra.centauros.basic.helpers;

import dagger.internal.Factory;

public final class PickMediaHelper_Factory implements Factory<PickMediaHelper> {
  @Override
  public PickMediaHelper get() {
    return newInstance();
  }

  public static PickMediaHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PickMediaHelper newInstance() {
    return new PickMediaHelper();
  }

  private static final class InstanceHolder {
    private static final PickMediaHelper_Factory INSTANCE = new PickMediaHelper_Factory();
  }
}
