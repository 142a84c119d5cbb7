/*
 * Supplies MapsProcessedDataProviderImpl objects to Dagger by combining a MapDataProvider and a
 * BitmapProvider. get resolves the map data provider first, then the bitmap provider, and
 * newInstance passes both to the constructor.
 */
package co.lorralor.pointsavatar.dataProvider;

import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapsProcessedDataProviderImpl_Factory implements Factory<MapsProcessedDataProviderImpl> {
  private final Provider<MapDataProvider> mapDataProvider;

  private final Provider<BitmapProvider> bitmapProvider;

  public MapsProcessedDataProviderImpl_Factory(Provider<MapDataProvider> mapDataProvider,
      Provider<BitmapProvider> bitmapProvider) {
    this.mapDataProvider = mapDataProvider;
    this.bitmapProvider = bitmapProvider;
  }

  @Override
  public MapsProcessedDataProviderImpl get() {
    return newInstance(mapDataProvider.get(), bitmapProvider.get());
  }

  public static MapsProcessedDataProviderImpl_Factory create(Provider<MapDataProvider> mapDataProvider,
      Provider<BitmapProvider> bitmapProvider) {
    return new MapsProcessedDataProviderImpl_Factory(mapDataProvider, bitmapProvider);
  }

  /**
   * Takes MapDataProvider and BitmapProvider, not their Impl classes, so whatever the graph binds
   * for those types is used.
   */
  public static MapsProcessedDataProviderImpl newInstance(MapDataProvider mapDataProvider,
      BitmapProvider bitmapProvider) {
    return new MapsProcessedDataProviderImpl(mapDataProvider, bitmapProvider);
  }
}
