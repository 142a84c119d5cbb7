/*
 * Builds an AuthInterceptor from the same BaseAuthenticationAndTokenDataProvider type the
 * authenticator factory uses. Each get resolves that provider and passes it to
 * InternalComponentsDataModule.provideAuthInterceptor, rejecting a null result with a
 * NullPointerException. create returns a new factory wrapping the given provider.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.common.service.AuthInterceptor;
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalComponentsDataModule_ProvideAuthInterceptorFactory implements Factory<AuthInterceptor> {
  private final Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider;

  public InternalComponentsDataModule_ProvideAuthInterceptorFactory(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider) {
    this.baseAuthenticationAndTokenDataProvider = baseAuthenticationAndTokenDataProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The token provider is resolved on every call, so each interceptor is built from whatever the
    // provider returns at that moment.
    return provideAuthInterceptor(baseAuthenticationAndTokenDataProvider.get());
  }

  public static InternalComponentsDataModule_ProvideAuthInterceptorFactory create(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider) {
    return new InternalComponentsDataModule_ProvideAuthInterceptorFactory(baseAuthenticationAndTokenDataProvider);
  }

  public static AuthInterceptor provideAuthInterceptor(
      BaseAuthenticationAndTokenDataProvider baseAuthenticationAndTokenDataProvider) {
    return Preconditions.checkNotNullFromProvides(InternalComponentsDataModule.INSTANCE.provideAuthInterceptor(baseAuthenticationAndTokenDataProvider));
  }
}
