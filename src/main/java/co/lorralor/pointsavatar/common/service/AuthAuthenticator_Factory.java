/*
 * Supplies AuthAuthenticator objects to Dagger from two providers, one for the base authentication
 * and token data provider and one for an Android Context. create wraps the providers, and each get
 * call pulls one value from each and hands both to newInstance, which only calls the constructor.
 */
package co.lorralor.pointsavatar.common.service;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthAuthenticator_Factory implements Factory<AuthAuthenticator> {
  private final Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider;

  private final Provider<Context> contextProvider;

  public AuthAuthenticator_Factory(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider,
      Provider<Context> contextProvider) {
    this.baseAuthenticationAndTokenDataProvider = baseAuthenticationAndTokenDataProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthAuthenticator get() {
    // Java evaluates arguments left to right, so the data provider is resolved before the Context.
    // Nothing is cached here, so every call constructs a new AuthAuthenticator.
    return newInstance(baseAuthenticationAndTokenDataProvider.get(), contextProvider.get());
  }

  public static AuthAuthenticator_Factory create(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider,
      Provider<Context> contextProvider) {
    return new AuthAuthenticator_Factory(baseAuthenticationAndTokenDataProvider, contextProvider);
  }

  public static AuthAuthenticator newInstance(
      BaseAuthenticationAndTokenDataProvider baseAuthenticationAndTokenDataProvider,
      Context context) {
    return new AuthAuthenticator(baseAuthenticationAndTokenDataProvider, context);
  }
}
