/*
 * Builds RootViewModel, whose only dependency is authentication and token access. A factory
 * instance keeps a Provider for it, and each get resolves that Provider and passes the value to
 * newInstance, which calls the constructor. create wraps a Provider in a new factory.
 */
package co.lorralor.pointsavatar.root.viewModel;

import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RootViewModel_Factory implements Factory<RootViewModel> {
  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  public RootViewModel_Factory(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
  }

  @Override
  public RootViewModel get() {
    // The provider is read on every call, so each new RootViewModel receives whatever instance the
    // binding supplies at that moment.
    return newInstance(authenticationAndTokenDataProvider.get());
  }

  public static RootViewModel_Factory create(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    return new RootViewModel_Factory(authenticationAndTokenDataProvider);
  }

  public static RootViewModel newInstance(
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider) {
    return new RootViewModel(authenticationAndTokenDataProvider);
  }
}
