/*
 * Builds SuggestedFriendsViewModel instances for Dagger. The factory keeps Providers for a
 * FriendsDataProvider and an AuthenticationAndTokenDataProvider, and on each get it pulls one
 * value from each and passes them, friends first, to newInstance, which calls the constructor.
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
public final class SuggestedFriendsViewModel_Factory implements Factory<SuggestedFriendsViewModel> {
  private final Provider<FriendsDataProvider> friendsDataProvider;

  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  public SuggestedFriendsViewModel_Factory(Provider<FriendsDataProvider> friendsDataProvider,
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    this.friendsDataProvider = friendsDataProvider;
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
  }

  @Override
  public SuggestedFriendsViewModel get() {
    // Each call reads both providers again, so sharing follows their bindings. The argument order
    // must match newInstance.
    return newInstance(friendsDataProvider.get(), authenticationAndTokenDataProvider.get());
  }

  public static SuggestedFriendsViewModel_Factory create(
      Provider<FriendsDataProvider> friendsDataProvider,
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider) {
    return new SuggestedFriendsViewModel_Factory(friendsDataProvider, authenticationAndTokenDataProvider);
  }

  // Direct construction path for callers that already hold both dependencies.
  public static SuggestedFriendsViewModel newInstance(FriendsDataProvider friendsDataProvider,
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider) {
    return new SuggestedFriendsViewModel(friendsDataProvider, authenticationAndTokenDataProvider);
  }
}
