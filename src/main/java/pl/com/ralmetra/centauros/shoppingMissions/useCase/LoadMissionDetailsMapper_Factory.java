/*
 * Supplies LoadMissionDetailsMapper objects to Dagger with no dependencies. get builds a new
 * mapper on every call, while create returns one shared factory.
 */
package pl.com.ralmetra.centauros.shoppingMissions.useCase;

import dagger.internal.Factory;

public final class LoadMissionDetailsMapper_Factory implements Factory<LoadMissionDetailsMapper> {
  @Override
  public LoadMissionDetailsMapper get() {
    return newInstance();
  }

  public static LoadMissionDetailsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoadMissionDetailsMapper newInstance() {
    return new LoadMissionDetailsMapper();
  }

  /**
   * Holder class delays building the shared factory until create first reads INSTANCE, because the
   * JVM initializes a class only once, on first use.
   */
  private static final class InstanceHolder {
    private static final LoadMissionDetailsMapper_Factory INSTANCE = new LoadMissionDetailsMapper_Factory();
  }
}
