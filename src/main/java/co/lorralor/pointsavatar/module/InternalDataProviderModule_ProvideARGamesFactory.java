/*
 * Creates the ARGamesDataProvider from two Retrofit.Builder instances, which the field names
 * describe as one with an interceptor and authenticator and one with a logger. Because both
 * dependencies have the same type, only the field each provider is stored in tells them apart, so
 * the constructor and create must receive them in this order. get() resolves both on each call and
 * delegates to InternalDataProviderModule's shared INSTANCE.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.internal.ARGamesDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideARGamesFactory implements Factory<ARGamesDataProvider> {
  private final Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider;

  public InternalDataProviderModule_ProvideARGamesFactory(
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider) {
    this.retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider = retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider;
    this.retrofitBuilderWithOkHttpLoggerProvider = retrofitBuilderWithOkHttpLoggerProvider;
  }

  @Override
  public ARGamesDataProvider get() {
    // Swapping these two arguments would still compile, since both are Retrofit.Builder, but
    // provideARGames would then receive the logger builder in the parameter meant for the
    // interceptor-and-authenticator one.
    return provideARGames(retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider.get(), retrofitBuilderWithOkHttpLoggerProvider.get());
  }

  public static InternalDataProviderModule_ProvideARGamesFactory create(
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider) {
    return new InternalDataProviderModule_ProvideARGamesFactory(retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider, retrofitBuilderWithOkHttpLoggerProvider);
  }

  public static ARGamesDataProvider provideARGames(Retrofit.Builder retrofitBuilderWithOkHttpInterceptorAndAuthenticator,
      Retrofit.Builder retrofitBuilderWithOkHttpLogger) {
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideARGames(retrofitBuilderWithOkHttpInterceptorAndAuthenticator, retrofitBuilderWithOkHttpLogger));
  }
}
