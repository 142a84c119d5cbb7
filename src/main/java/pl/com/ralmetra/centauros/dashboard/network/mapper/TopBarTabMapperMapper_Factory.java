/*
 * Supplies TopBarTabMapperMapper objects for Dagger. The factory stores a DeepLinkClassMapper
 * provider and uses it only when get() is called.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper;

public final class TopBarTabMapperMapper_Factory implements Factory<TopBarTabMapperMapper> {
  private final Provider<DeepLinkClassMapper> deepLinkClassMapperProvider;

  public TopBarTabMapperMapper_Factory(Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    this.deepLinkClassMapperProvider = deepLinkClassMapperProvider;
  }

  @Override
  public TopBarTabMapperMapper get() {
    // Each call obtains a DeepLinkClassMapper and constructs a new TopBarTabMapperMapper, so no
    // mapper instance is reused by this factory.
    return newInstance(deepLinkClassMapperProvider.get());
  }

  public static TopBarTabMapperMapper_Factory create(
      Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    return new TopBarTabMapperMapper_Factory(deepLinkClassMapperProvider);
  }

  public static TopBarTabMapperMapper newInstance(DeepLinkClassMapper deepLinkClassMapper) {
    return new TopBarTabMapperMapper(deepLinkClassMapper);
  }
}
