/*
 * Builds MapBannerResponseUseCase around a DashboardMediaMapper taken from a provider that is
 * stored at construction.
 */
package pl.com.ralmetra.centauros.bannerFullScreen;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.dashboard.network.mapper.DashboardMediaMapper;

public final class MapBannerResponseUseCase_Factory implements Factory<MapBannerResponseUseCase> {
  private final Provider<DashboardMediaMapper> mediaMapperProvider;

  public MapBannerResponseUseCase_Factory(Provider<DashboardMediaMapper> mediaMapperProvider) {
    this.mediaMapperProvider = mediaMapperProvider;
  }

  @Override
  public MapBannerResponseUseCase get() {
    // Reads the provider on each call and wraps the result in a new use case. Whether the mapper
    // instance is shared between use cases depends on the provider.
    return newInstance(mediaMapperProvider.get());
  }

  public static MapBannerResponseUseCase_Factory create(
      Provider<DashboardMediaMapper> mediaMapperProvider) {
    return new MapBannerResponseUseCase_Factory(mediaMapperProvider);
  }

  /**
   * Static construction path for a caller that already has a mapper in hand.
   */
  public static MapBannerResponseUseCase newInstance(DashboardMediaMapper mediaMapper) {
    return new MapBannerResponseUseCase(mediaMapper);
  }
}
