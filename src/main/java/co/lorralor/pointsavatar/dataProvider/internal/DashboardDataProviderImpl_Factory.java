/*
 * Supplies DashboardDataProviderImpl objects to Dagger from a single Retrofit.Builder provider
 * named for an OkHttp client with interceptor and authenticator. get resolves that builder, and
 * newInstance hands it to the constructor, so each call yields a new instance.
 */
package co.lorralor.pointsavatar.dataProvider.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DashboardDataProviderImpl_Factory implements Factory<DashboardDataProviderImpl> {
  private final Provider<Retrofit.Builder> internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider;

  public DashboardDataProviderImpl_Factory(
      Provider<Retrofit.Builder> internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider) {
    this.internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider;
  }

  @Override
  public DashboardDataProviderImpl get() {
    // The binding this Provider was created from decides which builder arrives here. Its type
    // alone would match the logger builder too.
    return newInstance(internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider.get());
  }

  public static DashboardDataProviderImpl_Factory create(
      Provider<Retrofit.Builder> internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider) {
    return new DashboardDataProviderImpl_Factory(internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider);
  }

  public static DashboardDataProviderImpl newInstance(
      Retrofit.Builder internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator) {
    return new DashboardDataProviderImpl(internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator);
  }
}
