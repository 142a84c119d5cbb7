/*
 * Dagger factory that builds an EncryptedSharedPreferencesUseCase from a Context provider. Each
 * get() resolves the Context and passes it to newInstance, so every call yields a new use case.
 */
package pl.com.ralmetra.centauros.basic.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EncryptedSharedPreferencesUseCase_Factory implements Factory<EncryptedSharedPreferencesUseCase> {
  private final Provider<Context> contextProvider;

  public EncryptedSharedPreferencesUseCase_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public EncryptedSharedPreferencesUseCase get() {
    return newInstance(contextProvider.get());
  }

  public static EncryptedSharedPreferencesUseCase_Factory create(
      Provider<Context> contextProvider) {
    return new EncryptedSharedPreferencesUseCase_Factory(contextProvider);
  }

  /**
   * Can be called directly with a Context, without going through a provider.
   */
  public static EncryptedSharedPreferencesUseCase newInstance(Context context) {
    return new EncryptedSharedPreferencesUseCase(context);
  }
}
