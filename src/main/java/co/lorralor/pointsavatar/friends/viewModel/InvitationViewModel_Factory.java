/*
 * Builds InvitationViewModel instances for Dagger. Two Providers are stored at construction, and
 * each get call draws an AuthenticationAndTokenDataProvider and a FriendsDataProvider from them
 * and hands both, in that order, to newInstance, which calls the constructor.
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
public final class InvitationViewModel_Factory implements Factory<InvitationViewModel> {
  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  private final Provider<FriendsDataProvider> friendsDataProvider;

  public InvitationViewModel_Factory(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<FriendsDataProvider> friendsDataProvider) {
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
    this.friendsDataProvider = friendsDataProvider;
  }

  @Override
  public InvitationViewModel get() {
    // Providers are read on every call, so instance sharing follows their bindings. The
    // authentication provider comes first here, unlike the friends-list factory.
    return newInstance(authenticationAndTokenDataProvider.get(), friendsDataProvider.get());
  }

  public static InvitationViewModel_Factory create(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<FriendsDataProvider> friendsDataProvider) {
    return new InvitationViewModel_Factory(authenticationAndTokenDataProvider, friendsDataProvider);
  }

  // Static path for callers that already have both dependencies in hand.
  public static InvitationViewModel newInstance(
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider,
      FriendsDataProvider friendsDataProvider) {
    return new InvitationViewModel(authenticationAndTokenDataProvider, friendsDataProvider);
  }
}
