/*
 * Builds GameViewModel objects. get() takes a GetLotteryUrlUseCase from the stored provider and
 * passes it to newInstance, so each call constructs a new view model.
 */
package pl.com.ralmetra.centauros.game;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GameViewModel_Factory implements Factory<GameViewModel> {
  private final Provider<GetLotteryUrlUseCase> getLotteryUrlUseCaseProvider;

  /**
   * Only stores the provider; the use case is not requested until get() runs.
   */
  public GameViewModel_Factory(Provider<GetLotteryUrlUseCase> getLotteryUrlUseCaseProvider) {
    this.getLotteryUrlUseCaseProvider = getLotteryUrlUseCaseProvider;
  }

  @Override
  public GameViewModel get() {
    return newInstance(getLotteryUrlUseCaseProvider.get());
  }

  public static GameViewModel_Factory create(
      Provider<GetLotteryUrlUseCase> getLotteryUrlUseCaseProvider) {
    return new GameViewModel_Factory(getLotteryUrlUseCaseProvider);
  }

  /**
   * Constructs the view model directly from an already obtained use case, without any Provider.
   */
  public static GameViewModel newInstance(GetLotteryUrlUseCase getLotteryUrlUseCase) {
    return new GameViewModel(getLotteryUrlUseCase);
  }
}
