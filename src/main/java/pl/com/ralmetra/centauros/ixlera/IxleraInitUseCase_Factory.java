/*
 * Builds an IxleraInitUseCase from a SharedPreferences and a ProvidersAvailabilityHelper, fetching
 * each from its provider on every get() call. create only wires the providers, while newInstance
 * is the plain constructor call and needs no providers.
 */
package pl.com.ralmetra.centauros.ixlera;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.helpers.ProvidersAvailabilityHelper;

public final class IxleraInitUseCase_Factory implements Factory<IxleraInitUseCase> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider;

  public IxleraInitUseCase_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.providersAvailabilityHelperProvider = providersAvailabilityHelperProvider;
  }

  @Override
  public IxleraInitUseCase get() {
    // Both providers are read again on each call, and new is called every time, so each get()
    // yields a fresh use case even when its dependencies are shared.
    return newInstance(sharedPreferencesProvider.get(), providersAvailabilityHelperProvider.get());
  }

  public static IxleraInitUseCase_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ProvidersAvailabilityHelper> providersAvailabilityHelperProvider) {
    return new IxleraInitUseCase_Factory(sharedPreferencesProvider, providersAvailabilityHelperProvider);
  }

  /**
   * The argument order must match IxleraInitUseCase's constructor.
   */
  public static IxleraInitUseCase newInstance(SharedPreferences sharedPreferences,
      ProvidersAvailabilityHelper providersAvailabilityHelper) {
    return new IxleraInitUseCase(sharedPreferences, providersAvailabilityHelper);
  }
}
