/*
 * Supplies a new RemoveEmptyCardsUseCase on every get(); the use case needs no dependencies.
 * Because the factory keeps no state, create() always returns the single instance held by
 * InstanceHolder.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

public final class RemoveEmptyCardsUseCase_Factory implements Factory<RemoveEmptyCardsUseCase> {
  @Override
  public RemoveEmptyCardsUseCase get() {
    return newInstance();
  }

  public static RemoveEmptyCardsUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoveEmptyCardsUseCase newInstance() {
    return new RemoveEmptyCardsUseCase();
  }

  private static final class InstanceHolder {
    /**
     * Built on first access to InstanceHolder, that is, the first create() call.
     */
    private static final RemoveEmptyCardsUseCase_Factory INSTANCE = new RemoveEmptyCardsUseCase_Factory();
  }
}
