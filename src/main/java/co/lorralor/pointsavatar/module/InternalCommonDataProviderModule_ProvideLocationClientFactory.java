/*
 * Supplies the LocationDataProvider from a Context. Each get resolves the context at call time and
 * hands it to InternalCommonDataProviderModule.provideLocationClient. A null result is rejected
 * with a NullPointerException. The factory keeps only the context provider, so create builds a new
 * factory for each provider it is given.
 */
package co.lorralor.pointsavatar.module;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.LocationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalCommonDataProviderModule_ProvideLocationClientFactory implements Factory<LocationDataProvider> {
  private final Provider<Context> contextProvider;

  public InternalCommonDataProviderModule_ProvideLocationClientFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDataProvider get() {
    // The context is not cached: every get asks the provider again before calling the module.
    return provideLocationClient(contextProvider.get());
  }

  public static InternalCommonDataProviderModule_ProvideLocationClientFactory create(
      Provider<Context> contextProvider) {
    return new InternalCommonDataProviderModule_ProvideLocationClientFactory(contextProvider);
  }

  public static LocationDataProvider provideLocationClient(Context context) {
    return Preconditions.checkNotNullFromProvides(InternalCommonDataProviderModule.INSTANCE.provideLocationClient(context));
  }
}
