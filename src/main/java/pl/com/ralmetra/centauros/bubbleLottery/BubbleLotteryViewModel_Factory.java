/*
 * Builds BubbleLotteryViewModel instances for Dagger from five providers: auth token use case,
 * sound and vibration manager, preferences helper, URL use case and deep-link URL parser. create
 * and the constructor only store the providers. Each get() resolves all five at that moment and
 * hands them, in a fixed order, to newInstance. newInstance is the single place here that calls
 * the view model constructor.
 */
package pl.com.ralmetra.centauros.bubbleLottery;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryAuthTokenUseCase;
import pl.com.ralmetra.centauros.bubbleLottery.utils.BubbleLotteryUrlUseCase;
import pl.com.ralmetra.centauros.deepLinking.ParseDeepLinkUrlUseCase;
import pl.com.ralmetra.centauros.settings.soundAndVibrate.SoundVibrationManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BubbleLotteryViewModel_Factory implements Factory<BubbleLotteryViewModel> {
  // Supplies the auth token use case, which is passed first to the view model.
  private final Provider<BubbleLotteryAuthTokenUseCase> bubbleLotteryAuthTokenUseCaseProvider;

  // Named vibrationManager here, while the type is SoundVibrationManager; it is passed as the
  // second constructor argument.
  private final Provider<SoundVibrationManager> vibrationManagerProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<BubbleLotteryUrlUseCase> bubbleLotteryUrlUseCaseProvider;

  private final Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider;

  public BubbleLotteryViewModel_Factory(
      Provider<BubbleLotteryAuthTokenUseCase> bubbleLotteryAuthTokenUseCaseProvider,
      Provider<SoundVibrationManager> vibrationManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BubbleLotteryUrlUseCase> bubbleLotteryUrlUseCaseProvider,
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider) {
    this.bubbleLotteryAuthTokenUseCaseProvider = bubbleLotteryAuthTokenUseCaseProvider;
    this.vibrationManagerProvider = vibrationManagerProvider;
    this.preferencesHelperProvider = preferencesHelperProvider;
    this.bubbleLotteryUrlUseCaseProvider = bubbleLotteryUrlUseCaseProvider;
    this.deepLinkUrlUseCaseProvider = deepLinkUrlUseCaseProvider;
  }

  // Nothing is cached: every call makes a new view model and calls get() once on each provider.
  // Sharing of dependencies between view models is therefore decided by the providers' scoping,
  // not here.
  @Override
  public BubbleLotteryViewModel get() {
    return newInstance(bubbleLotteryAuthTokenUseCaseProvider.get(), vibrationManagerProvider.get(), preferencesHelperProvider.get(), bubbleLotteryUrlUseCaseProvider.get(), deepLinkUrlUseCaseProvider.get());
  }

  // Static entry point with the same effect as the constructor.
  public static BubbleLotteryViewModel_Factory create(
      Provider<BubbleLotteryAuthTokenUseCase> bubbleLotteryAuthTokenUseCaseProvider,
      Provider<SoundVibrationManager> vibrationManagerProvider,
      Provider<PreferencesHelper> preferencesHelperProvider,
      Provider<BubbleLotteryUrlUseCase> bubbleLotteryUrlUseCaseProvider,
      Provider<ParseDeepLinkUrlUseCase> deepLinkUrlUseCaseProvider) {
    return new BubbleLotteryViewModel_Factory(bubbleLotteryAuthTokenUseCaseProvider, vibrationManagerProvider, preferencesHelperProvider, bubbleLotteryUrlUseCaseProvider, deepLinkUrlUseCaseProvider);
  }

  // Takes dependencies that are already resolved. The argument order must match the
  // BubbleLotteryViewModel constructor exactly: auth token use case, vibration manager,
  // preferences, URL use case, deep-link parser.
  public static BubbleLotteryViewModel newInstance(
      BubbleLotteryAuthTokenUseCase bubbleLotteryAuthTokenUseCase,
      SoundVibrationManager vibrationManager, PreferencesHelper preferencesHelper,
      BubbleLotteryUrlUseCase bubbleLotteryUrlUseCase,
      ParseDeepLinkUrlUseCase deepLinkUrlUseCase) {
    return new BubbleLotteryViewModel(bubbleLotteryAuthTokenUseCase, vibrationManager, preferencesHelper, bubbleLotteryUrlUseCase, deepLinkUrlUseCase);
  }
}
