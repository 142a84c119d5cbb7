/*
 * Builds LoadRaceHistoryUseCase instances for Dagger. Each get() asks the stored provider for a
 * RalmetraRunDao and passes it to newInstance, so every call returns a new use case.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao;

public final class LoadRaceHistoryUseCase_Factory implements Factory<LoadRaceHistoryUseCase> {
  private final Provider<RalmetraRunDao> ralmetraRunDaoProvider;

  public LoadRaceHistoryUseCase_Factory(Provider<RalmetraRunDao> ralmetraRunDaoProvider) {
    this.ralmetraRunDaoProvider = ralmetraRunDaoProvider;
  }

  @Override
  public LoadRaceHistoryUseCase get() {
    return newInstance(ralmetraRunDaoProvider.get());
  }

  public static LoadRaceHistoryUseCase_Factory create(
      Provider<RalmetraRunDao> ralmetraRunDaoProvider) {
    return new LoadRaceHistoryUseCase_Factory(ralmetraRunDaoProvider);
  }

  /**
   * Static path for callers that already hold a DAO and want no provider involved.
   */
  public static LoadRaceHistoryUseCase newInstance(RalmetraRunDao ralmetraRunDao) {
    return new LoadRaceHistoryUseCase(ralmetraRunDao);
  }
}
