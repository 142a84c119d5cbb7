/*
 * Provides RankDataProvider by resolving a Retrofit.Builder and passing it to
 * InternalDataProviderModule.provideRankData, rejecting a null result.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.internal.RankDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideRankDataFactory implements Factory<RankDataProvider> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public InternalDataProviderModule_ProvideRankDataFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public RankDataProvider get() {
    // Each call repeats the provider lookup and the module call. Whether callers share one
    // RankDataProvider is therefore decided by the scoping applied around this factory, not by
    // this class.
    return provideRankData(retrofitBuilderProvider.get());
  }

  public static InternalDataProviderModule_ProvideRankDataFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new InternalDataProviderModule_ProvideRankDataFactory(retrofitBuilderProvider);
  }

  /**
   * Code that already holds a builder can call this directly, without a factory.
   */
  public static RankDataProvider provideRankData(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideRankData(retrofitBuilder));
  }
}
