/*
 * Builds FriendsListViewModel instances for Dagger. The factory holds one Provider per dependency,
 * and each get call pulls a FriendsDataProvider and an AuthenticationAndTokenDataProvider from
 * them and passes both to newInstance, which calls the constructor.
 */
package co.lorralor.pointsavatar.friends.viewModel;

import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FriendsListViewModel_Factory implements Factory<FriendsListViewModel> {
  private final Provider<FriendsDataProvider> friendsDataProvider;

  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  public FriendsListViewModel_Factory(Provider<FriendsDataProvider> friendsDataProvider,
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    this.friendsDataProvider = friendsDataProvider;
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
  }

  @Override
  public FriendsListViewModel get() {
    // The providers are queried on every call, so whether a dependency is shared or fresh depends
    // on how its Provider is bound. The argument order must match newInstance.
    return newInstance(friendsDataProvider.get(), authenticationAndTokenDataProvider.get());
  }

  public static FriendsListViewModel_Factory create(
      Provider<FriendsDataProvider> friendsDataProvider,
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    return new FriendsListViewModel_Factory(friendsDataProvider, authenticationAndTokenDataProvider);
  }

  // Lets code that already holds both dependencies build the view model without going through
  // Providers.
  public static FriendsListViewModel newInstance(FriendsDataProvider friendsDataProvider,
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider) {
    return new FriendsListViewModel(friendsDataProvider, authenticationAndTokenDataProvider);
  }
}
