/*
 * Produces ShopNavigationPreferenceHelper objects backed by a SharedPreferences instance from an
 * injected provider. The get method resolves that provider on each call, and newInstance does the
 * construction.
 */
package pl.com.ralmetra.centauros.shopNavigation.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopNavigationPreferenceHelper_Factory implements Factory<ShopNavigationPreferenceHelper> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ShopNavigationPreferenceHelper_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ShopNavigationPreferenceHelper get() {
    // SharedPreferences is fetched when get runs, not when the factory is created.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static ShopNavigationPreferenceHelper_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ShopNavigationPreferenceHelper_Factory(sharedPreferencesProvider);
  }

  /**
   * Constructs the helper directly, without a provider.
   */
  public static ShopNavigationPreferenceHelper newInstance(SharedPreferences sharedPreferences) {
    return new ShopNavigationPreferenceHelper(sharedPreferences);
  }
}
