/*
 * Builds InvitationsManagementViewModel instances for Dagger. The factory keeps a Provider for the
 * authentication data provider and one for a FriendsDataProvider, stored under the name
 * invitationDataProvider. Each get call draws one value from each and passes them to newInstance,
 * which invokes the constructor.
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
public final class InvitationsManagementViewModel_Factory implements Factory<InvitationsManagementViewModel> {
  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  private final Provider<FriendsDataProvider> invitationDataProvider;

  public InvitationsManagementViewModel_Factory(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<FriendsDataProvider> invitationDataProvider) {
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
    this.invitationDataProvider = invitationDataProvider;
  }

  @Override
  public InvitationsManagementViewModel get() {
    // Both providers are consulted on every get, so any sharing comes from their bindings. The
    // authentication argument must stay first to match newInstance.
    return newInstance(authenticationAndTokenDataProvider.get(), invitationDataProvider.get());
  }

  public static InvitationsManagementViewModel_Factory create(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<FriendsDataProvider> invitationDataProvider) {
    return new InvitationsManagementViewModel_Factory(authenticationAndTokenDataProvider, invitationDataProvider);
  }

  // Lets callers that already hold both dependencies construct the view model directly.
  public static InvitationsManagementViewModel newInstance(
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider,
      FriendsDataProvider invitationDataProvider) {
    return new InvitationsManagementViewModel(authenticationAndTokenDataProvider, invitationDataProvider);
  }
}
