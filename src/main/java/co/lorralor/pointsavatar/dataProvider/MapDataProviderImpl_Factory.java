/*
 * Supplies MapDataProviderImpl objects to Dagger from a Context provider and two Retrofit.Builder
 * providers, one named for an OkHttp interceptor and authenticator and one named for an OkHttp
 * logger. get resolves all three and passes them to newInstance, which calls the constructor.
 * Nothing is cached between calls.
 */
package co.lorralor.pointsavatar.dataProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MapDataProviderImpl_Factory implements Factory<MapDataProviderImpl> {
  private final Provider<Context> contextProvider;

  /**
   * Both builder fields have the same type, Provider<Retrofit.Builder>, so the compiler cannot
   * catch them being swapped. Their position in each constructor and method call is the only thing
   * that tells them apart.
   */
  private final Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider;

  public MapDataProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider) {
    this.contextProvider = contextProvider;
    this.retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider = retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider;
    this.retrofitBuilderWithOkHttpLoggerProvider = retrofitBuilderWithOkHttpLoggerProvider;
  }

  @Override
  public MapDataProviderImpl get() {
    // The interceptor builder goes second and the logger builder third, matching the parameter
    // order of newInstance.
    return newInstance(contextProvider.get(), retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider.get(), retrofitBuilderWithOkHttpLoggerProvider.get());
  }

  public static MapDataProviderImpl_Factory create(Provider<Context> contextProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider) {
    return new MapDataProviderImpl_Factory(contextProvider, retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider, retrofitBuilderWithOkHttpLoggerProvider);
  }

  public static MapDataProviderImpl newInstance(Context context,
      Retrofit.Builder retrofitBuilderWithOkHttpInterceptorAndAuthenticator,
      Retrofit.Builder retrofitBuilderWithOkHttpLogger) {
    return new MapDataProviderImpl(context, retrofitBuilderWithOkHttpInterceptorAndAuthenticator, retrofitBuilderWithOkHttpLogger);
  }
}
