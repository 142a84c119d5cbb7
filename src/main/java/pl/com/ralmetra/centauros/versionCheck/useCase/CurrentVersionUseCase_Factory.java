/*
 * Builds CurrentVersionUseCase objects for Dagger from one PreferencesHelper provider: create
 * stores the provider, get makes a new instance on each call, and newInstance builds one from a
 * helper the caller already holds.
 */
package pl.com.ralmetra.centauros.versionCheck.useCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.PreferencesHelper;

public final class CurrentVersionUseCase_Factory implements Factory<CurrentVersionUseCase> {
  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public CurrentVersionUseCase_Factory(Provider<PreferencesHelper> preferencesHelperProvider) {
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public CurrentVersionUseCase get() {
    // The provider is asked again on every get, so two instances share a PreferencesHelper only if
    // the provider hands back the same one.
    return newInstance(preferencesHelperProvider.get());
  }

  public static CurrentVersionUseCase_Factory create(
      Provider<PreferencesHelper> preferencesHelperProvider) {
    return new CurrentVersionUseCase_Factory(preferencesHelperProvider);
  }

  public static CurrentVersionUseCase newInstance(PreferencesHelper preferencesHelper) {
    return new CurrentVersionUseCase(preferencesHelper);
  }
}
