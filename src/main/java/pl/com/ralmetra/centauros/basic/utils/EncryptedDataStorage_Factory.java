/*
 * Dagger factory that builds an EncryptedDataStorage from a SharedPreferences provider. create()
 * only keeps the provider. Each get() reads the provider and calls newInstance, so every call
 * produces a new storage object.
 */
package pl.com.ralmetra.centauros.basic.utils;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedDataStorage_Factory implements Factory<EncryptedDataStorage> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public EncryptedDataStorage_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public EncryptedDataStorage get() {
    // The provider is resolved only here, once per get() call.
    return newInstance(sharedPreferencesProvider.get());
  }

  public static EncryptedDataStorage_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new EncryptedDataStorage_Factory(sharedPreferencesProvider);
  }

  public static EncryptedDataStorage newInstance(SharedPreferences sharedPreferences) {
    return new EncryptedDataStorage(sharedPreferences);
  }
}
