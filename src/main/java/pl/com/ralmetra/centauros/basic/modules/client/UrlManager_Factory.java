/*
 * Dagger factory that assembles a UrlManager from four providers: an available-URLs use case, a
 * developer-check use case, the SharedPreferences instance and a remote-config URL use case.
 * create() keeps the providers without touching them. Each get() pulls one value from every
 * provider and hands them to newInstance, which calls the UrlManager constructor directly. The
 * argument order of newInstance must match that constructor.
 */
package pl.com.ralmetra.centauros.basic.modules.client;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlManager_Factory implements Factory<UrlManager> {
  private final Provider<AvailableUralsUseCase> availableUralsUseCaseProvider;

  private final Provider<IsDeveloperUseCase> isDeveloperUseCaseProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteConfigUrlUseCase> remoteConfigUrlUseCaseProvider;

  public UrlManager_Factory(Provider<AvailableUralsUseCase> availableUralsUseCaseProvider,
      Provider<IsDeveloperUseCase> isDeveloperUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigUrlUseCase> remoteConfigUrlUseCaseProvider) {
    this.availableUralsUseCaseProvider = availableUralsUseCaseProvider;
    this.isDeveloperUseCaseProvider = isDeveloperUseCaseProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigUrlUseCaseProvider = remoteConfigUrlUseCaseProvider;
  }

  @Override
  public UrlManager get() {
    // All four providers are read on every call, in constructor order. The factory itself caches
    // nothing, so sharing between calls depends only on each provider's scope.
    return newInstance(availableUralsUseCaseProvider.get(), isDeveloperUseCaseProvider.get(), sharedPreferencesProvider.get(), remoteConfigUrlUseCaseProvider.get());
  }

  public static UrlManager_Factory create(
      Provider<AvailableUralsUseCase> availableUralsUseCaseProvider,
      Provider<IsDeveloperUseCase> isDeveloperUseCaseProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigUrlUseCase> remoteConfigUrlUseCaseProvider) {
    return new UrlManager_Factory(availableUralsUseCaseProvider, isDeveloperUseCaseProvider, sharedPreferencesProvider, remoteConfigUrlUseCaseProvider);
  }

  /**
   * Public and static, so it can also be called with ready-made instances without any providers.
   */
  public static UrlManager newInstance(AvailableUralsUseCase availableUralsUseCase,
      IsDeveloperUseCase isDeveloperUseCase, SharedPreferences sharedPreferences,
      RemoteConfigUrlUseCase remoteConfigUrlUseCase) {
    return new UrlManager(availableUralsUseCase, isDeveloperUseCase, sharedPreferences, remoteConfigUrlUseCase);
  }
}
