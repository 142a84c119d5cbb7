/*
 * Supplies AuthenticationAndTokenDataProviderInjector objects to Dagger: create() wraps a Provider
 * in this factory, and each get() asks that Provider for a dependency and hands it to newInstance,
 * which calls the constructor.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationAndTokenDataProviderInjector_Factory implements Factory<AuthenticationAndTokenDataProviderInjector> {
  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  public AuthenticationAndTokenDataProviderInjector_Factory(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
  }

  /**
   * Builds a fresh injector on each call with no caching here; whether the dependency itself is
   * shared depends on how its Provider is scoped.
   */
  @Override
  public AuthenticationAndTokenDataProviderInjector get() {
    return newInstance(authenticationAndTokenDataProvider.get());
  }

  public static AuthenticationAndTokenDataProviderInjector_Factory create(
      Provider<AuthenticationAndTokenDataProvider> provider) {
    return new AuthenticationAndTokenDataProviderInjector_Factory(provider);
  }

  public static AuthenticationAndTokenDataProviderInjector newInstance(
      AuthenticationAndTokenDataProvider provider) {
    return new AuthenticationAndTokenDataProviderInjector(provider);
  }
}
