/*
 * Supplies a Retrofit.Builder to the Dagger graph by taking an OkHttpClient from its provider and
 * handing it to InternalComponentsDataModule's provider method. get() pulls the client again on
 * every call and keeps no result of its own, so whether callers share one builder depends on how
 * the supplied Provider is scoped.
 */
package co.lorralor.pointsavatar.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class InternalComponentsDataModule_ProvideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorFactory implements Factory<Retrofit.Builder> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public InternalComponentsDataModule_ProvideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorFactory(
      Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    return provideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator(okHttpClientProvider.get());
  }

  public static InternalComponentsDataModule_ProvideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorFactory create(
      Provider<OkHttpClient> okHttpClientProvider) {
    return new InternalComponentsDataModule_ProvideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorFactory(okHttpClientProvider);
  }

  public static Retrofit.Builder provideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator(
      OkHttpClient okHttpClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null builder from here.
    return Preconditions.checkNotNullFromProvides(InternalComponentsDataModule.INSTANCE.provideInternalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator(okHttpClient));
  }
}
