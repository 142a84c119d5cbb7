/*
 * Supplies SharedPreferences by resolving an EncryptedSharedPreferencesUseCase and passing it to
 * the module's getSharedPreferences, which builds the preferences object from it. get and the
 * static helper share one path that ends in a null check.
 */
package pl.com.ralmetra.centauros.basic.modules;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.utils.EncryptedSharedPreferencesUseCase;

public final class BasicUtilsModule_GetSharedPreferencesFactory
    implements Factory<SharedPreferences> {
  private final BasicUtilsModule module;

  /**
   * Queried on each get, so which use case instance arrives depends on how that provider is bound.
   */
  private final Provider<EncryptedSharedPreferencesUseCase>
      encryptedSharedPreferencesUseCaseProvider;

  public BasicUtilsModule_GetSharedPreferencesFactory(
      BasicUtilsModule module,
      Provider<EncryptedSharedPreferencesUseCase> encryptedSharedPreferencesUseCaseProvider) {
    this.module = module;
    this.encryptedSharedPreferencesUseCaseProvider = encryptedSharedPreferencesUseCaseProvider;
  }

  @Override
  public SharedPreferences get() {
    // The use case is resolved before the module method runs, so a failure inside that provider
    // prevents any SharedPreferences from being produced.
    return getSharedPreferences(module, encryptedSharedPreferencesUseCaseProvider.get());
  }

  public static BasicUtilsModule_GetSharedPreferencesFactory create(
      BasicUtilsModule module,
      Provider<EncryptedSharedPreferencesUseCase> encryptedSharedPreferencesUseCaseProvider) {
    return new BasicUtilsModule_GetSharedPreferencesFactory(
        module, encryptedSharedPreferencesUseCaseProvider);
  }

  /**
   * Throws NullPointerException if the module returns null, so a null result shows up at injection
   * time and not at the first read of preferences.
   */
  public static SharedPreferences getSharedPreferences(
      BasicUtilsModule instance,
      EncryptedSharedPreferencesUseCase encryptedSharedPreferencesUseCase) {
    return Preconditions.checkNotNullFromProvides(
        instance.getSharedPreferences(encryptedSharedPreferencesUseCase));
  }
}
