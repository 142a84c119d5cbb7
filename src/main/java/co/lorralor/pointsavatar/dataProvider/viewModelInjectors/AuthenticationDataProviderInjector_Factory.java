/*
 * Supplies AuthenticationDataProviderInjector objects to Dagger: create() wraps a Provider of
 * AuthenticationDataProvider, and get() resolves that Provider and passes the result to
 * newInstance, which runs the constructor, so each call returns a new object.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import co.lorralor.pointsavatar.dataProvider.internal.AuthenticationDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationDataProviderInjector_Factory implements Factory<AuthenticationDataProviderInjector> {
  private final Provider<AuthenticationDataProvider> authenticationDataProvider;

  public AuthenticationDataProviderInjector_Factory(Provider<AuthenticationDataProvider> authenticationDataProvider) {
    this.authenticationDataProvider = authenticationDataProvider;
  }

  @Override
  public AuthenticationDataProviderInjector get() {
    return newInstance(authenticationDataProvider.get());
  }

  public static AuthenticationDataProviderInjector_Factory create(
      Provider<AuthenticationDataProvider> provider) {
    return new AuthenticationDataProviderInjector_Factory(provider);
  }

  /**
   * Lets code that already holds a dependency build an injector without going through a Provider.
   */
  public static AuthenticationDataProviderInjector newInstance(AuthenticationDataProvider provider) {
    return new AuthenticationDataProviderInjector(provider);
  }
}
