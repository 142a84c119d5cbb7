/*
 * Dagger factory that builds a new RemoteConfigParametersUseCase on every get(). The factory has
 * no dependencies, so create() returns one shared, lazily made instance.
 */
package pl.com.ralmetra.centauros.basic;

import dagger.internal.Factory;

public final class RemoteConfigParametersUseCase_Factory implements Factory<RemoteConfigParametersUseCase> {
  @Override
  public RemoteConfigParametersUseCase get() {
    return newInstance();
  }

  public static RemoteConfigParametersUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteConfigParametersUseCase newInstance() {
    return new RemoteConfigParametersUseCase();
  }

  /**
   * The holder class creates INSTANCE on first use, relying on class-initialisation thread safety.
   */
  private static final class InstanceHolder {
    private static final RemoteConfigParametersUseCase_Factory INSTANCE = new RemoteConfigParametersUseCase_Factory();
  }
}
