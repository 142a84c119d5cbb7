/*
 * Supplies RetailBannerMapper objects for Dagger. Each is constructed around a DeepLinkClassMapper
 * taken from the provider that the factory stores at creation.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper;

public final class RetailBannerMapper_Factory implements Factory<RetailBannerMapper> {
  private final Provider<DeepLinkClassMapper> deepLinkClassMapperProvider;

  public RetailBannerMapper_Factory(Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    this.deepLinkClassMapperProvider = deepLinkClassMapperProvider;
  }

  @Override
  public RetailBannerMapper get() {
    // The provider is called on every get(), and a new RetailBannerMapper is built each time.
    // Whether the mappers share one DeepLinkClassMapper depends on the provider's binding.
    return newInstance(deepLinkClassMapperProvider.get());
  }

  public static RetailBannerMapper_Factory create(
      Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    return new RetailBannerMapper_Factory(deepLinkClassMapperProvider);
  }

  public static RetailBannerMapper newInstance(DeepLinkClassMapper deepLinkClassMapper) {
    return new RetailBannerMapper(deepLinkClassMapper);
  }
}
