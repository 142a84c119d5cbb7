/*
 * Builds an AuthAuthenticator from a BaseAuthenticationAndTokenDataProvider and a Context. That
 * base provider is the type that ClientsCommonDataProviderModule's token factory supplies. Each
 * get resolves the token provider first, then the context, and passes both to
 * InternalComponentsDataModule.provideAuthAuthenticator. A null result raises a
 * NullPointerException.
 */
package co.lorralor.pointsavatar.module;

import android.content.Context;

import co.lorralor.pointsavatar.common.service.AuthAuthenticator;
import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalComponentsDataModule_ProvideAuthAuthenticatorFactory implements Factory<AuthAuthenticator> {
  private final Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider;

  private final Provider<Context> contextProvider;

  public InternalComponentsDataModule_ProvideAuthAuthenticatorFactory(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider,
      Provider<Context> contextProvider) {
    this.baseAuthenticationAndTokenDataProvider = baseAuthenticationAndTokenDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthAuthenticator get() {
    // The token provider is requested before the context, which is the reverse of the order the
    // base provider factory uses for its own Context and Moshi.
    return provideAuthAuthenticator(baseAuthenticationAndTokenDataProvider.get(), contextProvider.get());
  }

  public static InternalComponentsDataModule_ProvideAuthAuthenticatorFactory create(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider,
      Provider<Context> contextProvider) {
    return new InternalComponentsDataModule_ProvideAuthAuthenticatorFactory(baseAuthenticationAndTokenDataProvider, contextProvider);
  }

  /**
   * Callers holding resolved values can build the authenticator here without providers. get() uses
   * this same path.
   */
  public static AuthAuthenticator provideAuthAuthenticator(
      BaseAuthenticationAndTokenDataProvider baseAuthenticationAndTokenDataProvider,
      Context context) {
    return Preconditions.checkNotNullFromProvides(InternalComponentsDataModule.INSTANCE.provideAuthAuthenticator(baseAuthenticationAndTokenDataProvider, context));
  }
}
