/*
 * Builds a RichContentColumnMapper from a part mapper and a properties mapper. Each is fetched
 * from its provider on every get and handed with the stored module to
 * RichContentModule.provideRichContentColumnMapper.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentColumnMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

/**
 * Dagger factory for RichContentColumnMapper, reached through the module method provideRichContentColumnMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentColumnMapperFactory implements dagger.internal.Factory<RichContentColumnMapper> {
  private final RichContentModule module;
  /**
   * Asked first in get. Note that the constructor takes this provider before the properties one,
   * the same order as the module method's parameters.
   */
  private final Provider<RichContentPartMapper> richContentPartMapperProvider;
  /**
   * Asked second in get, after the part mapper has been obtained.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  /**
   * Keeps references only. Resolving is left to get, so building the factory does not touch either
   * dependency.
   */
  public RichContentModule_ProvideRichContentColumnMapperFactory(RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentColumnMapper get() {
    // Both providers are read before the module is called. If the part mapper provider throws, the
    // properties provider is not asked at all.
    return provideRichContentColumnMapper(module, richContentPartMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  /**
   * Thin wrapper over the constructor.
   */
  public static RichContentModule_ProvideRichContentColumnMapperFactory create(RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentColumnMapperFactory(module, richContentPartMapperProvider, richContentPropertiesMapperProvider);
  }

  /**
   * Lets callers pass instances directly. The module's return value is checked, and null becomes
   * an exception instead of a result.
   */
  public static RichContentColumnMapper provideRichContentColumnMapper(RichContentModule instance, RichContentPartMapper richContentPartMapper, RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentColumnMapper(richContentPartMapper, richContentPropertiesMapper));
  }
}
