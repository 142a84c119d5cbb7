/*
 * Supplies the PermissionsDataProvider from SharedPreferences and a Moshi instance, not from a
 * Context. Each get resolves the preferences first, then Moshi, and passes both to
 * InternalCommonDataProviderModule.providePermissionsData. A null result becomes a
 * NullPointerException. create returns a new factory holding the two providers.
 */
package co.lorralor.pointsavatar.module;

import android.content.SharedPreferences;

import co.lorralor.pointsavatar.dataProvider.PermissionsDataProvider;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalCommonDataProviderModule_ProvidePermissionsDataFactory implements Factory<PermissionsDataProvider> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Moshi> moshiProvider;

  public InternalCommonDataProviderModule_ProvidePermissionsDataFactory(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Moshi> moshiProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public PermissionsDataProvider get() {
    // Both providers are queried on every call. If the SharedPreferences provider throws, Moshi is
    // never requested.
    return providePermissionsData(sharedPreferencesProvider.get(), moshiProvider.get());
  }

  public static InternalCommonDataProviderModule_ProvidePermissionsDataFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider, Provider<Moshi> moshiProvider) {
    return new InternalCommonDataProviderModule_ProvidePermissionsDataFactory(sharedPreferencesProvider, moshiProvider);
  }

  public static PermissionsDataProvider providePermissionsData(
      SharedPreferences sharedPreferences, Moshi moshi) {
    // Static path for callers that already hold both values. get() also ends here, so the null
    // check applies both ways.
    return Preconditions.checkNotNullFromProvides(InternalCommonDataProviderModule.INSTANCE.providePermissionsData(sharedPreferences, moshi));
  }
}
