/*
 * Supplies DashboardDataProvider to the Dagger graph by resolving one Retrofit.Builder and passing
 * it to InternalDataProviderModule.provideDashboardData.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class InternalDataProviderModule_ProvideDashboardDataFactory implements Factory<DashboardDataProvider> {
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public InternalDataProviderModule_ProvideDashboardDataFactory(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public DashboardDataProvider get() {
    // An exception thrown by the builder provider passes straight out of get().
    return provideDashboardData(retrofitBuilderProvider.get());
  }

  public static InternalDataProviderModule_ProvideDashboardDataFactory create(
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new InternalDataProviderModule_ProvideDashboardDataFactory(retrofitBuilderProvider);
  }

  /**
   * Callers that already hold a builder can use this without a factory instance. If the module
   * returns null, checkNotNullFromProvides throws a NullPointerException instead of passing the
   * null on.
   */
  public static DashboardDataProvider provideDashboardData(Retrofit.Builder retrofitBuilder) {
    return Preconditions.checkNotNullFromProvides(InternalDataProviderModule.INSTANCE.provideDashboardData(retrofitBuilder));
  }
}
