/*
 * Builds LoadResultsUseCase instances for Dagger. Each get() resolves a RalmetraRunDao from the
 * stored provider and hands it to newInstance, so every call yields a new use case.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results.usecase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraRun.RalmetraRunDao;

public final class LoadResultsUseCase_Factory implements Factory<LoadResultsUseCase> {
  private final Provider<RalmetraRunDao> ralmetraRunDaoProvider;

  public LoadResultsUseCase_Factory(Provider<RalmetraRunDao> ralmetraRunDaoProvider) {
    this.ralmetraRunDaoProvider = ralmetraRunDaoProvider;
  }

  @Override
  public LoadResultsUseCase get() {
    return newInstance(ralmetraRunDaoProvider.get());
  }

  public static LoadResultsUseCase_Factory create(Provider<RalmetraRunDao> ralmetraRunDaoProvider) {
    return new LoadResultsUseCase_Factory(ralmetraRunDaoProvider);
  }

  /**
   * Static path for callers that already hold the DAO.
   */
  public static LoadResultsUseCase newInstance(RalmetraRunDao ralmetraRunDao) {
    return new LoadResultsUseCase(ralmetraRunDao);
  }
}
