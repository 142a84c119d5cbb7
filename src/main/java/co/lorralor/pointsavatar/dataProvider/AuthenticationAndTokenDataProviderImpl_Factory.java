/*
 * Supplies AuthenticationAndTokenDataProviderImpl objects to Dagger from three providers: a
 * Context, a Moshi instance and an AuthenticationDataProvider. create stores the providers, get
 * resolves each one, and newInstance passes the three values straight to the constructor. No
 * instance is kept between calls, so every get yields a new object.
 */
package co.lorralor.pointsavatar.dataProvider;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationAndTokenDataProviderImpl_Factory implements Factory<AuthenticationAndTokenDataProviderImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  public AuthenticationAndTokenDataProviderImpl_Factory(Provider<Context> contextProvider,
      Provider<Moshi> moshiProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.authenticationDataProvider = authenticationDataProvider;
  }

  @Override
  public AuthenticationAndTokenDataProviderImpl get() {
    // Each of the three providers is queried once per call, in argument order: Context first, then
    // Moshi, then the authentication data provider.
    return newInstance(contextProvider.get(), moshiProvider.get(), authenticationDataProvider.get());
  }

  public static AuthenticationAndTokenDataProviderImpl_Factory create(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider) {
    return new AuthenticationAndTokenDataProviderImpl_Factory(contextProvider, moshiProvider, authenticationDataProvider);
  }

  public static AuthenticationAndTokenDataProviderImpl newInstance(Context context, Moshi moshi,
      AuthenticationDataProvider authenticationDataProvider) {
    return new AuthenticationAndTokenDataProviderImpl(context, moshi, authenticationDataProvider);
  }
}
