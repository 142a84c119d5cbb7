/*
 * Supplies FriendsDataProviderInjector objects to Dagger: create() wraps a
 * Provider<FriendsDataProvider>, and get() resolves it and hands the result to newInstance, which
 * runs the constructor.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsDataProviderInjector_Factory implements Factory<FriendsDataProviderInjector> {
  /**
   * Resolved on each get() call, not when the factory is constructed.
   */
  private final Provider<FriendsDataProvider> friendsDataProvider;

  public FriendsDataProviderInjector_Factory(Provider<FriendsDataProvider> friendsDataProvider) {
    this.friendsDataProvider = friendsDataProvider;
  }

  @Override
  public FriendsDataProviderInjector get() {
    return newInstance(friendsDataProvider.get());
  }

  public static FriendsDataProviderInjector_Factory create(
      Provider<FriendsDataProvider> provider) {
    return new FriendsDataProviderInjector_Factory(provider);
  }

  /**
   * Builds an injector directly from a dependency the caller already holds, skipping the Provider.
   */
  public static FriendsDataProviderInjector newInstance(FriendsDataProvider provider) {
    return new FriendsDataProviderInjector(provider);
  }
}
