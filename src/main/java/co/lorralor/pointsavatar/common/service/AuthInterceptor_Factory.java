/*
 * Supplies AuthInterceptor objects to Dagger from a single provider of the base authentication and
 * token data provider. get resolves that provider and passes the result to newInstance, which
 * calls the constructor directly.
 */
package co.lorralor.pointsavatar.common.service;

import co.lorralor.pointsavatar.dataProvider.BaseAuthenticationAndTokenDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider;

  public AuthInterceptor_Factory(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider) {
    this.baseAuthenticationAndTokenDataProvider = baseAuthenticationAndTokenDataProvider;
  }

  @Override
  public AuthInterceptor get() {
    return newInstance(baseAuthenticationAndTokenDataProvider.get());
  }

  public static AuthInterceptor_Factory create(
      Provider<BaseAuthenticationAndTokenDataProvider> baseAuthenticationAndTokenDataProvider) {
    return new AuthInterceptor_Factory(baseAuthenticationAndTokenDataProvider);
  }

  /**
   * Takes the dependency itself rather than a Provider, so callers can build an AuthInterceptor
   * without going through this factory.
   */
  public static AuthInterceptor newInstance(
      BaseAuthenticationAndTokenDataProvider baseAuthenticationAndTokenDataProvider) {
    return new AuthInterceptor(baseAuthenticationAndTokenDataProvider);
  }
}
