/*
 * Builds MoveStorylyCardIfRequiredUseCase objects for Dagger from a stored provider of
 * RemoteConfigParametersUseCase. The factory only keeps that provider. Each get() asks it for a
 * dependency and passes the result to newInstance, which calls the use case's constructor, so
 * every get() returns a new use case.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;

public final class MoveStorylyCardIfRequiredUseCase_Factory implements Factory<MoveStorylyCardIfRequiredUseCase> {
  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public MoveStorylyCardIfRequiredUseCase_Factory(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public MoveStorylyCardIfRequiredUseCase get() {
    // The provider is queried on each call rather than once at construction, so its binding
    // decides whether successive use cases share one RemoteConfigParametersUseCase.
    return newInstance(remoteConfigParametersUseCaseProvider.get());
  }

  public static MoveStorylyCardIfRequiredUseCase_Factory create(
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new MoveStorylyCardIfRequiredUseCase_Factory(remoteConfigParametersUseCaseProvider);
  }

  public static MoveStorylyCardIfRequiredUseCase newInstance(
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return new MoveStorylyCardIfRequiredUseCase(remoteConfigParametersUseCase);
  }
}
