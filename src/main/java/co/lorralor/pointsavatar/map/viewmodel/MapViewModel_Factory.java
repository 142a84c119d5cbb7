/*
 * Builds MapViewModel instances for the injection graph. The constructor stores seven providers,
 * and each get() call asks every provider for a value and passes the results to newInstance, which
 * calls the MapViewModel constructor with them. Every get() therefore produces a new MapViewModel.
 * The providers are queried in one fixed order, matching the constructor parameters. create is a
 * static form of the constructor, and newInstance builds the view model from dependencies the
 * caller already holds.
 */
package co.lorralor.pointsavatar.map.viewmodel;

import co.lorralor.pointsavatar.dataProvider.AuthenticationAndTokenDataProvider;
import co.lorralor.pointsavatar.dataProvider.BitmapProvider;
import co.lorralor.pointsavatar.dataProvider.LocationDataProvider;
import co.lorralor.pointsavatar.dataProvider.MapsProcessedDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.ARGamesDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.DashboardDataProvider;
import co.lorralor.pointsavatar.dataProvider.internal.MapDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Providers are stored instead of resolved values, so no dependency is fetched until get() runs.
   */
  private final Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider;

  private final Provider<DashboardDataProvider> dashboardDataProvider;

  private final Provider<LocationDataProvider> locationDataProvider;

  private final Provider<MapsProcessedDataProvider> mapsProcessedDataProvider;

  private final Provider<MapDataProvider> mapDataProvider;

  private final Provider<BitmapProvider> bitmapProvider;

  private final Provider<ARGamesDataProvider> arGamesDataProvider;

  public MapViewModel_Factory(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<DashboardDataProvider> dashboardDataProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<MapsProcessedDataProvider> mapsProcessedDataProvider,
      Provider<MapDataProvider> mapDataProvider, Provider<BitmapProvider> bitmapProvider,
      Provider<ARGamesDataProvider> arGamesDataProvider) {
    this.authenticationAndTokenDataProvider = authenticationAndTokenDataProvider;
    this.dashboardDataProvider = dashboardDataProvider;
    this.locationDataProvider = locationDataProvider;
    this.mapsProcessedDataProvider = mapsProcessedDataProvider;
    this.mapDataProvider = mapDataProvider;
    this.bitmapProvider = bitmapProvider;
    this.arGamesDataProvider = arGamesDataProvider;
  }

  @Override
  public MapViewModel get() {
    // Java evaluates arguments left to right, so the providers are asked in declaration order:
    // authentication, dashboard, location, processed maps, map data, bitmap, then AR games. If a
    // provider fails, the later ones are not queried.
    return newInstance(authenticationAndTokenDataProvider.get(), dashboardDataProvider.get(), locationDataProvider.get(), mapsProcessedDataProvider.get(), mapDataProvider.get(), bitmapProvider.get(), arGamesDataProvider.get());
  }

  /**
   * Returns a new factory on every call, with no caching. Two calls with the same providers give
   * two separate factories.
   */
  public static MapViewModel_Factory create(
      Provider<AuthenticationAndTokenDataProvider> authenticationAndTokenDataProvider,
      Provider<DashboardDataProvider> dashboardDataProvider,
      Provider<LocationDataProvider> locationDataProvider,
      Provider<MapsProcessedDataProvider> mapsProcessedDataProvider,
      Provider<MapDataProvider> mapDataProvider, Provider<BitmapProvider> bitmapProvider,
      Provider<ARGamesDataProvider> arGamesDataProvider) {
    return new MapViewModel_Factory(authenticationAndTokenDataProvider, dashboardDataProvider, locationDataProvider, mapsProcessedDataProvider, mapDataProvider, bitmapProvider, arGamesDataProvider);
  }

  /**
   * Used by get(), so construction happens in one place. It can also be called directly to skip
   * the providers.
   */
  public static MapViewModel newInstance(
      AuthenticationAndTokenDataProvider authenticationAndTokenDataProvider,
      DashboardDataProvider dashboardDataProvider, LocationDataProvider locationDataProvider,
      MapsProcessedDataProvider mapsProcessedDataProvider, MapDataProvider mapDataProvider,
      BitmapProvider bitmapProvider, ARGamesDataProvider arGamesDataProvider) {
    return new MapViewModel(authenticationAndTokenDataProvider, dashboardDataProvider, locationDataProvider, mapsProcessedDataProvider, mapDataProvider, bitmapProvider, arGamesDataProvider);
  }
}
