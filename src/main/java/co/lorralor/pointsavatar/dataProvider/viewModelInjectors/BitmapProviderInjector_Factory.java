/*
 * Supplies BitmapProviderInjector objects to Dagger: get() resolves the stored
 * Provider<BitmapProvider> and passes the result to newInstance, giving a new injector on every
 * call.
 */
package co.lorralor.pointsavatar.dataProvider.viewModelInjectors;

import co.lorralor.pointsavatar.dataProvider.BitmapProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BitmapProviderInjector_Factory implements Factory<BitmapProviderInjector> {
  /**
   * Kept as a Provider so the dependency is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<BitmapProvider> bitmapProvider;

  public BitmapProviderInjector_Factory(Provider<BitmapProvider> bitmapProvider) {
    this.bitmapProvider = bitmapProvider;
  }

  @Override
  public BitmapProviderInjector get() {
    return newInstance(bitmapProvider.get());
  }

  public static BitmapProviderInjector_Factory create(Provider<BitmapProvider> provider) {
    return new BitmapProviderInjector_Factory(provider);
  }

  public static BitmapProviderInjector newInstance(BitmapProvider provider) {
    return new BitmapProviderInjector(provider);
  }
}
