/*
 * Supplies TabMapper objects for Dagger. Each one wraps a DeepLinkClassMapper obtained from the
 * provider stored at construction.
 */
package pl.com.ralmetra.centauros.dashboard.network.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.deepLinking.DeepLinkClassMapper;

public final class TabMapper_Factory implements Factory<TabMapper> {
  private final Provider<DeepLinkClassMapper> deepLinkClassMapperProvider;

  public TabMapper_Factory(Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    this.deepLinkClassMapperProvider = deepLinkClassMapperProvider;
  }

  @Override
  public TabMapper get() {
    // Resolves the DeepLinkClassMapper on each call, not when the factory is created, and builds a
    // fresh TabMapper around it.
    return newInstance(deepLinkClassMapperProvider.get());
  }

  public static TabMapper_Factory create(Provider<DeepLinkClassMapper> deepLinkClassMapperProvider) {
    return new TabMapper_Factory(deepLinkClassMapperProvider);
  }

  public static TabMapper newInstance(DeepLinkClassMapper deepLinkClassMapper) {
    return new TabMapper(deepLinkClassMapper);
  }
}
