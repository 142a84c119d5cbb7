/*
 * Supplies BitmapProviderImpl objects to Dagger from a Context provider. get resolves the Context,
 * and newInstance builds a new BitmapProviderImpl with it on every call.
 */
package co.lorralor.pointsavatar.dataProvider;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapProviderImpl_Factory implements Factory<BitmapProviderImpl> {
  private final Provider<Context> contextProvider;

  public BitmapProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapProviderImpl get() {
    // The Context is fetched again on each call rather than stored.
    return newInstance(contextProvider.get());
  }

  public static BitmapProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new BitmapProviderImpl_Factory(contextProvider);
  }

  public static BitmapProviderImpl newInstance(Context context) {
    return new BitmapProviderImpl(context);
  }
}
