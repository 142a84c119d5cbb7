/*
 * Builds an OkHttpClient from an AuthInterceptor and an AuthAuthenticator as a Dagger Factory.
 * get() asks both providers for their current instances and passes them to
 * InternalComponentsDataModule. The result is the OkHttpClient type that the Retrofit builder
 * factory in this package consumes. Nothing is cached here, so each get() repeats the two lookups
 * and the module call.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.common.service.AuthAuthenticator;
import co.lorralor.pointsavatar.common.service.AuthInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class InternalComponentsDataModule_ProvideOkHttpClientWithInterceptorAndAuthenticatorFactory implements Factory<OkHttpClient> {
  private final Provider<AuthInterceptor> authInterceptorProvider;

  private final Provider<AuthAuthenticator> authAuthenticatorProvider;

  public InternalComponentsDataModule_ProvideOkHttpClientWithInterceptorAndAuthenticatorFactory(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AuthAuthenticator> authAuthenticatorProvider) {
    this.authInterceptorProvider = authInterceptorProvider;
    this.authAuthenticatorProvider = authAuthenticatorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates arguments left to right, so the interceptor is resolved before the
    // authenticator, and an exception from either provider stops the client from being built.
    return provideOkHttpClientWithInterceptorAndAuthenticator(authInterceptorProvider.get(), authAuthenticatorProvider.get());
  }

  public static InternalComponentsDataModule_ProvideOkHttpClientWithInterceptorAndAuthenticatorFactory create(
      Provider<AuthInterceptor> authInterceptorProvider,
      Provider<AuthAuthenticator> authAuthenticatorProvider) {
    return new InternalComponentsDataModule_ProvideOkHttpClientWithInterceptorAndAuthenticatorFactory(authInterceptorProvider, authAuthenticatorProvider);
  }

  public static OkHttpClient provideOkHttpClientWithInterceptorAndAuthenticator(
      AuthInterceptor authInterceptor, AuthAuthenticator authAuthenticator) {
    return Preconditions.checkNotNullFromProvides(InternalComponentsDataModule.INSTANCE.provideOkHttpClientWithInterceptorAndAuthenticator(authInterceptor, authAuthenticator));
  }
}
