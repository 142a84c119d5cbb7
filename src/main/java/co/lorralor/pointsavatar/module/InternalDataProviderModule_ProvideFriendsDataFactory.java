/*
 * Yields FriendsDataProvider for injection. get() asks the stored provider for a Retrofit.Builder
 * and delegates construction to InternalDataProviderModule's shared INSTANCE.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.internal.FriendsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideFriendsDataFactory implements Factory<FriendsDataProvider> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public InternalDataProviderModule_ProvideFriendsDataFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public FriendsDataProvider get() {
    return provideFriendsData(retrofitBuilderProvider.get());
  }

  /**
   * create only wraps the provider and resolves nothing until get() runs. Building the factory is
   * therefore cheap and cannot fail because a dependency is missing.
   */
  public static InternalDataProviderModule_ProvideFriendsDataFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new InternalDataProviderModule_ProvideFriendsDataFactory(retrofitBuilderProvider);
  }

  public static FriendsDataProvider provideFriendsData(Retrofit.Builder retrofitBuilder) {
    // If the module returns null, this throws a NullPointerException instead.
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideFriendsData(retrofitBuilder));
  }
}
