/*
 * Builds RalmetraRunMyRunsViewModel objects for Dagger from a LoadRaceHistoryUseCase provider. The
 * provider is kept in a field and resolved only inside get, so each new view model receives
 * whatever instance the provider yields at that moment.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraRun.results.usecase.LoadRaceHistoryUseCase;

public final class RalmetraRunMyRunsViewModel_Factory implements Factory<RalmetraRunMyRunsViewModel> {
  private final Provider<LoadRaceHistoryUseCase> loadRaceHistoryUseCaseProvider;

  public RalmetraRunMyRunsViewModel_Factory(
      Provider<LoadRaceHistoryUseCase> loadRaceHistoryUseCaseProvider) {
    this.loadRaceHistoryUseCaseProvider = loadRaceHistoryUseCaseProvider;
  }

  @Override
  public RalmetraRunMyRunsViewModel get() {
    return newInstance(loadRaceHistoryUseCaseProvider.get());
  }

  public static RalmetraRunMyRunsViewModel_Factory create(
      Provider<LoadRaceHistoryUseCase> loadRaceHistoryUseCaseProvider) {
    return new RalmetraRunMyRunsViewModel_Factory(loadRaceHistoryUseCaseProvider);
  }

  /**
   * Static path for when a LoadRaceHistoryUseCase is already at hand; it skips the provider.
   */
  public static RalmetraRunMyRunsViewModel newInstance(
      LoadRaceHistoryUseCase loadRaceHistoryUseCase) {
    return new RalmetraRunMyRunsViewModel(loadRaceHistoryUseCase);
  }
}
