/*
 * Constructs the MapDataProvider from an Android Context and two Retrofit.Builder instances. All
 * three are resolved from their providers whenever get() is called and forwarded to
 * InternalDataProviderModule.provideMapData. The two builders share one type, so only the field
 * each is stored in tells them apart. The constructor, create and provideMapData all take them in
 * the same order: interceptor-and-authenticator first, logger second. Nothing is cached in the
 * factory.
 */
package co.lorralor.pointsavatar.module;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideMapDataFactory implements Factory<MapDataProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider;

  public InternalDataProviderModule_ProvideMapDataFactory(Provider<Context> contextProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider) {
    this.contextProvider = contextProvider;
    this.retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider = retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider;
    this.retrofitBuilderWithOkHttpLoggerProvider = retrofitBuilderWithOkHttpLoggerProvider;
  }

  @Override
  public MapDataProvider get() {
    // Arguments are resolved left to right: the context, then the interceptor-and-authenticator
    // builder, then the logger builder. An exception from any provider aborts the call before the
    // module runs.
    return provideMapData(contextProvider.get(), retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider.get(), retrofitBuilderWithOkHttpLoggerProvider.get());
  }

  public static InternalDataProviderModule_ProvideMapDataFactory create(
      Provider<Context> contextProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider,
      Provider<Retrofit.Builder> retrofitBuilderWithOkHttpLoggerProvider) {
    return new InternalDataProviderModule_ProvideMapDataFactory(contextProvider, retrofitBuilderWithOkHttpInterceptorAndAuthenticatorProvider, retrofitBuilderWithOkHttpLoggerProvider);
  }

  public static MapDataProvider provideMapData(Context context,
      Retrofit.Builder retrofitBuilderWithOkHttpInterceptorAndAuthenticator,
      Retrofit.Builder retrofitBuilderWithOkHttpLogger) {
    // checkNotNullFromProvides turns a null result from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideMapData(context, retrofitBuilderWithOkHttpInterceptorAndAuthenticator, retrofitBuilderWithOkHttpLogger));
  }
}
