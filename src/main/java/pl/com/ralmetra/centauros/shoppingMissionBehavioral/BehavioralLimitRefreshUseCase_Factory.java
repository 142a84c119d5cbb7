/*
 * Supplies BehavioralLimitRefreshUseCase instances to Dagger. get() asks the held provider for a
 * LoadMissionsUseCase and hands it to newInstance, which calls the constructor directly; create()
 * wraps a given provider in a new factory.
 */
package pl.com.ralmetra.centauros.shoppingMissionBehavioral;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.shoppingMissions.useCase.LoadMissionsUseCase;

public final class BehavioralLimitRefreshUseCase_Factory implements Factory<BehavioralLimitRefreshUseCase> {
  private final Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider;

  public BehavioralLimitRefreshUseCase_Factory(Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider) {
    this.loadMissionsUseCaseProvider = loadMissionsUseCaseProvider;
  }

  @Override
  public BehavioralLimitRefreshUseCase get() {
    // Each call builds a new use case and nothing is cached here, so whether calls share a
    // LoadMissionsUseCase depends only on how that provider is bound.
    return newInstance(loadMissionsUseCaseProvider.get());
  }

  public static BehavioralLimitRefreshUseCase_Factory create(
      Provider<LoadMissionsUseCase> loadMissionsUseCaseProvider) {
    return new BehavioralLimitRefreshUseCase_Factory(loadMissionsUseCaseProvider);
  }

  public static BehavioralLimitRefreshUseCase newInstance(
      LoadMissionsUseCase loadMissionsUseCase) {
    return new BehavioralLimitRefreshUseCase(loadMissionsUseCase);
  }
}
