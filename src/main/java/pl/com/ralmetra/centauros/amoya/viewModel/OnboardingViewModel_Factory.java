/*
 * Builds OnboardingViewModel for Dagger. Each get() takes an AmoyaNotificationUseCase from the
 * stored provider and passes it through newInstance to the constructor, which is its only
 * argument.
 */
package pl.com.ralmetra.centauros.amoya.viewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.amoya.usecase.AmoyaNotificationUseCase;

public final class OnboardingViewModel_Factory implements Factory<OnboardingViewModel> {
  /**
   * This provider yields the AmoyaNotificationUseCase given to the ViewModel constructor.
   */
  private final Provider<AmoyaNotificationUseCase> fetchPushSettingsProvider;

  public OnboardingViewModel_Factory(
      Provider<AmoyaNotificationUseCase> fetchPushSettingsProvider) {
    this.fetchPushSettingsProvider = fetchPushSettingsProvider;
  }

  @Override
  public OnboardingViewModel get() {
    // The provider is queried on each call and nothing is cached, so every call creates a new
    // ViewModel.
    return newInstance(fetchPushSettingsProvider.get());
  }

  public static OnboardingViewModel_Factory create(
      Provider<AmoyaNotificationUseCase> fetchPushSettingsProvider) {
    return new OnboardingViewModel_Factory(fetchPushSettingsProvider);
  }

  public static OnboardingViewModel newInstance(AmoyaNotificationUseCase fetchPushSettings) {
    return new OnboardingViewModel(fetchPushSettings);
  }
}
