/*
 * Supplies UserOptionsDataProviderImpl objects to Dagger and is wired the same way as the
 * dashboard factory. It takes one Retrofit.Builder provider named for an OkHttp client with
 * interceptor and authenticator, resolves it on each get, and passes it through newInstance to the
 * constructor.
 */
package co.lorralor.pointsavatar.dataProvider.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserOptionsDataProviderImpl_Factory implements Factory<UserOptionsDataProviderImpl> {
  private final Provider<Retrofit.Builder> internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider;

  public UserOptionsDataProviderImpl_Factory(
      Provider<Retrofit.Builder> internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider) {
    this.internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider = internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider;
  }

  @Override
  public UserOptionsDataProviderImpl get() {
    // A new UserOptionsDataProviderImpl is built on every call. Any sharing of instances comes
    // from scoping outside this class.
    return newInstance(internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider.get());
  }

  public static UserOptionsDataProviderImpl_Factory create(
      Provider<Retrofit.Builder> internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider) {
    return new UserOptionsDataProviderImpl_Factory(internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticatorProvider);
  }

  public static UserOptionsDataProviderImpl newInstance(
      Retrofit.Builder internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator) {
    return new UserOptionsDataProviderImpl(internalRetrofitBuilderOkHttpWithInterceptorAndAuthenticator);
  }
}
