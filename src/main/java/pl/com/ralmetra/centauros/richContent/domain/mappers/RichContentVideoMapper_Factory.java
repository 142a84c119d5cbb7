/*
 * Builds RichContentVideoMapper instances for injection: the component calls create once with a
 * provider of RichContentPropertiesMapper, then calls get whenever a mapper is needed, and
 * newInstance does the actual construction.
 */
package pl.com.ralmetra.centauros.richContent.domain.mappers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RichContentVideoMapper_Factory implements Factory<RichContentVideoMapper> {
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  public RichContentVideoMapper_Factory(
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentVideoMapper get() {
    // A new mapper is built on every call, and the properties mapper is fetched from the provider
    // each time, so whether mappers share one depends on that provider's scope.
    return newInstance(richContentPropertiesMapperProvider.get());
  }

  public static RichContentVideoMapper_Factory create(
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentVideoMapper_Factory(richContentPropertiesMapperProvider);
  }

  public static RichContentVideoMapper newInstance(
      RichContentPropertiesMapper richContentPropertiesMapper) {
    return new RichContentVideoMapper(richContentPropertiesMapper);
  }
}
