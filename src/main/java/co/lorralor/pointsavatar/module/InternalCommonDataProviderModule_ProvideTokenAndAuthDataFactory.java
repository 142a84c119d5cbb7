/*
 * Builds the AuthenticationAndTokenDataProvider from a Context, a Moshi instance and an
 * AuthenticationDataProvider. MapViewModel's factory consumes this type. Each get resolves the
 * three providers in order and passes the values to
 * InternalCommonDataProviderModule.provideTokenAndAuthData. A null result raises a
 * NullPointerException.
 */
package co.lorralor.pointsavatar.module;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalCommonDataProviderModule_ProvideTokenAndAuthDataFactory implements Factory<AuthenticationAndTokenDataProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<Moshi> moshiProvider;

  /**
   * An extra dependency beyond context and Moshi, which the base token provider factory does not
   * take.
   */
  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  public InternalCommonDataProviderModule_ProvideTokenAndAuthDataFactory(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider) {
    this.contextProvider = contextProvider;
    this.moshiProvider = moshiProvider;
    this.authenticationDataProvider = authenticationDataProvider;
  }

  @Override
  public AuthenticationAndTokenDataProvider get() {
    // Providers are queried in the order context, Moshi, authentication data provider. A failure
    // in an earlier one stops the later ones from being asked.
    return provideTokenAndAuthData(contextProvider.get(), moshiProvider.get(), authenticationDataProvider.get());
  }

  /**
   * Returns a new factory on each call. The three providers must be passed in the same order as
   * the constructor expects.
   */
  public static InternalCommonDataProviderModule_ProvideTokenAndAuthDataFactory create(
      Provider<Context> contextProvider, Provider<Moshi> moshiProvider,
      Provider<AuthenticationDataProvider> authenticationDataProvider) {
    return new InternalCommonDataProviderModule_ProvideTokenAndAuthDataFactory(contextProvider, moshiProvider, authenticationDataProvider);
  }

  public static AuthenticationAndTokenDataProvider provideTokenAndAuthData(Context context,
      Moshi moshi, AuthenticationDataProvider authenticationDataProvider) {
    // Shared by get() and direct callers. Either way, the module's result is checked for null
    // before it is returned.
    return Preconditions.checkNotNullFromProvides(InternalCommonDataProviderModule.INSTANCE.provideTokenAndAuthData(context, moshi, authenticationDataProvider));
  }
}
