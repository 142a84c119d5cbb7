/*
 * Creates PrepareRalmetraYoungActionUseCase objects for Dagger, fed by a single provider of
 * LoadLorraLorAuthTokenUseCase. The provider is stored at construction. Each get call pulls a
 * token-loading use case from it and passes that through newInstance to the constructor.
 */
package pl.com.ralmetra.centauros.deepLinking;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.lorralor.LoadLorraLorAuthTokenUseCase;

public final class PrepareRalmetraYoungActionUseCase_Factory implements Factory<PrepareRalmetraYoungActionUseCase> {
  private final Provider<LoadLorraLorAuthTokenUseCase> loadAuthTokenUseCaseProvider;

  public PrepareRalmetraYoungActionUseCase_Factory(
      Provider<LoadLorraLorAuthTokenUseCase> loadAuthTokenUseCaseProvider) {
    this.loadAuthTokenUseCaseProvider = loadAuthTokenUseCaseProvider;
  }

  @Override
  public PrepareRalmetraYoungActionUseCase get() {
    // A new use case is built on every call, because this factory caches no instance of its own.
    return newInstance(loadAuthTokenUseCaseProvider.get());
  }

  public static PrepareRalmetraYoungActionUseCase_Factory create(
      Provider<LoadLorraLorAuthTokenUseCase> loadAuthTokenUseCaseProvider) {
    return new PrepareRalmetraYoungActionUseCase_Factory(loadAuthTokenUseCaseProvider);
  }

  public static PrepareRalmetraYoungActionUseCase newInstance(
      LoadLorraLorAuthTokenUseCase loadAuthTokenUseCase) {
    return new PrepareRalmetraYoungActionUseCase(loadAuthTokenUseCase);
  }
}
