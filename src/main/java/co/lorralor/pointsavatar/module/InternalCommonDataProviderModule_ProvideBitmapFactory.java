/*
 * Supplies the BitmapProvider. On each get, a Context is resolved from the stored provider and
 * passed to InternalCommonDataProviderModule.provideBitmap, which must return a non-null value or
 * a NullPointerException is thrown. create wraps a context provider in a new factory.
 * provideBitmap can be called directly when a Context is already at hand.
 */
package co.lorralor.pointsavatar.module;

import android.content.Context;

import co.lorralor.pointsavatar.dataProvider.BitmapProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalCommonDataProviderModule_ProvideBitmapFactory implements Factory<BitmapProvider> {
  private final Provider<Context> contextProvider;

  public InternalCommonDataProviderModule_ProvideBitmapFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BitmapProvider get() {
    return provideBitmap(contextProvider.get());
  }

  public static InternalCommonDataProviderModule_ProvideBitmapFactory create(
      Provider<Context> contextProvider) {
    return new InternalCommonDataProviderModule_ProvideBitmapFactory(contextProvider);
  }

  public static BitmapProvider provideBitmap(Context context) {
    return Preconditions.checkNotNullFromProvides(InternalCommonDataProviderModule.INSTANCE.provideBitmap(context));
  }
}
