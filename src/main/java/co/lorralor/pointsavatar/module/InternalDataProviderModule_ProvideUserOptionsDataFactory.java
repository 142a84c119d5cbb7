/*
 * Supplies UserOptionsDataProvider for injection by taking one Retrofit.Builder from its provider
 * and delegating construction to InternalDataProviderModule's shared INSTANCE.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.internal.UserOptionsDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideUserOptionsDataFactory implements Factory<UserOptionsDataProvider> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public InternalDataProviderModule_ProvideUserOptionsDataFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public UserOptionsDataProvider get() {
    // The factory keeps no state besides the provider, so get() only passes through. Its cost is
    // the provider lookup plus the module call.
    return provideUserOptionsData(retrofitBuilderProvider.get());
  }

  public static InternalDataProviderModule_ProvideUserOptionsDataFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new InternalDataProviderModule_ProvideUserOptionsDataFactory(retrofitBuilderProvider);
  }

  public static UserOptionsDataProvider provideUserOptionsData(Retrofit.Builder retrofitBuilder) {
    // A null result from the module surfaces here as a NullPointerException.
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideUserOptionsData(retrofitBuilder));
  }
}
