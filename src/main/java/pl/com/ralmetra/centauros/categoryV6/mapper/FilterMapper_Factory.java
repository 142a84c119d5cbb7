/*
 * Builds FilterMapper objects for Dagger: get resolves a StatusMapper from its provider and passes
 * it to newInstance, which calls the constructor, while create wraps a provider in a new factory.
 */
package pl.com.ralmetra.centauros.categoryV6.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.categoryV6.helper.StatusMapper;

public final class FilterMapper_Factory implements Factory<FilterMapper> {
  private final Provider<StatusMapper> statusMapperProvider;

  public FilterMapper_Factory(Provider<StatusMapper> statusMapperProvider) {
    this.statusMapperProvider = statusMapperProvider;
  }

  @Override
  public FilterMapper get() {
    // The provider is asked again on every call, and newInstance always constructs, so each get
    // returns a new FilterMapper.
    return newInstance(statusMapperProvider.get());
  }

  public static FilterMapper_Factory create(Provider<StatusMapper> statusMapperProvider) {
    return new FilterMapper_Factory(statusMapperProvider);
  }

  public static FilterMapper newInstance(StatusMapper statusMapper) {
    return new FilterMapper(statusMapper);
  }
}
