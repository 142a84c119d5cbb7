/*
 * Builds the MapsProcessedDataProvider from a MapDataProvider and a BitmapProvider. Each get
 * resolves the map data provider first and the bitmap provider second, then passes both to
 * InternalCommonDataProviderModule. It throws a NullPointerException if the module returns null.
 */
package co.lorralor.pointsavatar.module;

import co.lorralor.pointsavatar.dataProvider.BitmapProvider;
import co.lorralor.pointsavatar.dataProvider.MapsProcessedDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternalCommonDataProviderModule_ProvideMapsProcessedDataFactory implements Factory<MapsProcessedDataProvider> {
  /**
   * MapViewModel's factory also asks for MapDataProvider and BitmapProvider directly. Whether it
   * gets the same objects as this provider depends on how the graph scopes them.
   */
  private final Provider<MapDataProvider> mapDataProvider;

  private final Provider<BitmapProvider> bitmapProvider;

  public InternalCommonDataProviderModule_ProvideMapsProcessedDataFactory(
      Provider<MapDataProvider> mapDataProvider, Provider<BitmapProvider> bitmapProvider) {
    this.mapDataProvider = mapDataProvider;
    this.bitmapProvider = bitmapProvider;
  }

  @Override
  public MapsProcessedDataProvider get() {
    // Argument order matches provideMapsProcessedData's parameters: map data, then bitmap.
    return provideMapsProcessedData(mapDataProvider.get(), bitmapProvider.get());
  }

  public static InternalCommonDataProviderModule_ProvideMapsProcessedDataFactory create(
      Provider<MapDataProvider> mapDataProvider, Provider<BitmapProvider> bitmapProvider) {
    return new InternalCommonDataProviderModule_ProvideMapsProcessedDataFactory(mapDataProvider, bitmapProvider);
  }

  public static MapsProcessedDataProvider provideMapsProcessedData(
      MapDataProvider mapDataProvider, BitmapProvider bitmapProvider) {
    return Preconditions.checkNotNullFromProvides(InternalCommonDataProviderModule.INSTANCE.provideMapsProcessedData(mapDataProvider, bitmapProvider));
  }
}
