/*
 * Supplies AuthenticationDataProviderImpl objects to Dagger from one Retrofit.Builder provider,
 * the one named for an OkHttp logger. get resolves the builder, and newInstance passes it to the
 * constructor, producing a new instance on each call.
 */
package co.lorralor.pointsavatar.dataProvider.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AuthenticationDataProviderImpl_Factory implements Factory<AuthenticationDataProviderImpl> {
  private final Provider<Retrofit.Builder> retrofitBuilderOkHttpLoggerProvider;

  public AuthenticationDataProviderImpl_Factory(
      Provider<Retrofit.Builder> retrofitBuilderOkHttpLoggerProvider) {
    this.retrofitBuilderOkHttpLoggerProvider = retrofitBuilderOkHttpLoggerProvider;
  }

  @Override
  public AuthenticationDataProviderImpl get() {
    // This factory receives the logger builder, not the builder with interceptor and authenticator
    // that the dashboard and user options factories receive.
    return newInstance(retrofitBuilderOkHttpLoggerProvider.get());
  }

  public static AuthenticationDataProviderImpl_Factory create(
      Provider<Retrofit.Builder> retrofitBuilderOkHttpLoggerProvider) {
    return new AuthenticationDataProviderImpl_Factory(retrofitBuilderOkHttpLoggerProvider);
  }

  public static AuthenticationDataProviderImpl newInstance(
      Retrofit.Builder retrofitBuilderOkHttpLogger) {
    return new AuthenticationDataProviderImpl(retrofitBuilderOkHttpLogger);
  }
}
