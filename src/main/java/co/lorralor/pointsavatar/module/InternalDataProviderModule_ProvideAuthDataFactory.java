/*
 * Hands InternalDataProviderModule a Retrofit.Builder taken from its provider and returns the
 * AuthenticationDataProvider that the module builds, acting as the Dagger Factory for that type.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideAuthDataFactory implements Factory<AuthenticationDataProvider> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public InternalDataProviderModule_ProvideAuthDataFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public AuthenticationDataProvider get() {
    // A fresh lookup happens on every get(). This class keeps no instance, so each call returns
    // whatever the builder provider and the module method produce at that moment.
    return provideAuthData(retrofitBuilderProvider.get());
  }

  public static InternalDataProviderModule_ProvideAuthDataFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new InternalDataProviderModule_ProvideAuthDataFactory(retrofitBuilderProvider);
  }

  public static AuthenticationDataProvider provideAuthData(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideAuthData(retrofitBuilder));
  }
}
