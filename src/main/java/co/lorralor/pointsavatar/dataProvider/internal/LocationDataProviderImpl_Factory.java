/*
 * Supplies LocationDataProviderImpl objects to Dagger from a Context provider. get resolves the
 * Context, and newInstance constructs a new LocationDataProviderImpl with it.
 */
package co.lorralor.pointsavatar.dataProvider.internal;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationDataProviderImpl_Factory implements Factory<LocationDataProviderImpl> {
  private final Provider<Context> contextProvider;

  public LocationDataProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LocationDataProviderImpl get() {
    return newInstance(contextProvider.get());
  }

  public static LocationDataProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new LocationDataProviderImpl_Factory(contextProvider);
  }

  /**
   * Being static, this lets a caller build a LocationDataProviderImpl from a Context directly,
   * without a Provider.
   */
  public static LocationDataProviderImpl newInstance(Context context) {
    return new LocationDataProviderImpl(context);
  }
}
