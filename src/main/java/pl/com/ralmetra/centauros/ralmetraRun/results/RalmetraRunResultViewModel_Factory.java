/*
 * Builds RalmetraRunResultViewModel objects for Dagger from two providers, LoadRaceHistoryUseCase
 * and LoadResultsUseCase. Both providers are stored at construction and resolved only when get
 * runs. get passes the two values through newInstance to the view model constructor in that fixed
 * order. create mirrors the constructor as a static entry point.
 */
package pl.com.ralmetra.centauros.ralmetraRun.results;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.ralmetraRun.results.usecase.LoadRaceHistoryUseCase;
import pl.com.ralmetra.centauros.ralmetraRun.results.usecase.LoadResultsUseCase;

public final class RalmetraRunResultViewModel_Factory implements Factory<RalmetraRunResultViewModel> {
  private final Provider<LoadRaceHistoryUseCase> loadRaceHistoryUseCaseProvider;

  private final Provider<LoadResultsUseCase> loadResultsUseCaseProvider;

  public RalmetraRunResultViewModel_Factory(
      Provider<LoadRaceHistoryUseCase> loadRaceHistoryUseCaseProvider,
      Provider<LoadResultsUseCase> loadResultsUseCaseProvider) {
    this.loadRaceHistoryUseCaseProvider = loadRaceHistoryUseCaseProvider;
    this.loadResultsUseCaseProvider = loadResultsUseCaseProvider;
  }

  @Override
  public RalmetraRunResultViewModel get() {
    // Each call pulls from both providers, history first and then results. Whether view models
    // share these use cases depends on how the providers are scoped.
    return newInstance(loadRaceHistoryUseCaseProvider.get(), loadResultsUseCaseProvider.get());
  }

  public static RalmetraRunResultViewModel_Factory create(
      Provider<LoadRaceHistoryUseCase> loadRaceHistoryUseCaseProvider,
      Provider<LoadResultsUseCase> loadResultsUseCaseProvider) {
    return new RalmetraRunResultViewModel_Factory(loadRaceHistoryUseCaseProvider, loadResultsUseCaseProvider);
  }

  public static RalmetraRunResultViewModel newInstance(LoadRaceHistoryUseCase loadRaceHistoryUseCase,
      LoadResultsUseCase loadResultsUseCase) {
    return new RalmetraRunResultViewModel(loadRaceHistoryUseCase, loadResultsUseCase);
  }
}
