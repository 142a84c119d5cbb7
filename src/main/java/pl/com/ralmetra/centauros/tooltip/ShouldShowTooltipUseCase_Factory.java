/*
 * Builds ShouldShowTooltipUseCase objects for the Dagger graph from two providers, one for
 * SharedPreferences and one for RemoteConfigParametersUseCase. The instance method get takes one
 * value from each provider per call and hands both to the static newInstance, which is the only
 * place the constructor is called. The static create only wraps the two providers in a new
 * factory.
 */
package pl.com.ralmetra.centauros.tooltip;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.RemoteConfigParametersUseCase;

public final class ShouldShowTooltipUseCase_Factory implements Factory<ShouldShowTooltipUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider;

  public ShouldShowTooltipUseCase_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.remoteConfigParametersUseCaseProvider = remoteConfigParametersUseCaseProvider;
  }

  @Override
  public ShouldShowTooltipUseCase get() {
    // Both providers are asked again on every call, so whether the use case shares these objects
    // with others depends on how the providers are scoped, not on this factory.
    return newInstance(sharedPreferencesProvider.get(), remoteConfigParametersUseCaseProvider.get());
  }

  public static ShouldShowTooltipUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<RemoteConfigParametersUseCase> remoteConfigParametersUseCaseProvider) {
    return new ShouldShowTooltipUseCase_Factory(sharedPreferencesProvider, remoteConfigParametersUseCaseProvider);
  }

  public static ShouldShowTooltipUseCase newInstance(SharedPreferences sharedPreferences,
      RemoteConfigParametersUseCase remoteConfigParametersUseCase) {
    return new ShouldShowTooltipUseCase(sharedPreferences, remoteConfigParametersUseCase);
  }
}
