/*
 * Builds a RichContentDeltaMapper from a product mapper, a part mapper and a properties mapper. On
 * each get all three are fetched from their providers and passed, with the stored module, to
 * RichContentModule.provideRichContentDeltaMapper. Nothing built here is cached.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDeltaMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentProductMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

/**
 * Dagger factory for RichContentDeltaMapper, reached through the module method provideRichContentDeltaMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentDeltaMapperFactory implements dagger.internal.Factory<RichContentDeltaMapper> {
  private final RichContentModule module;
  /**
   * Asked first on each get.
   */
  private final Provider<RichContentProductMapper> richContentProductMapperProvider;
  /**
   * Asked second, after the product mapper.
   */
  private final Provider<RichContentPartMapper> richContentPartMapperProvider;
  /**
   * Asked last, just before the module method runs.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  /**
   * Stores the four references. No provider is invoked at construction.
   */
  public RichContentModule_ProvideRichContentDeltaMapperFactory(RichContentModule module, Provider<RichContentProductMapper> richContentProductMapperProvider, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentProductMapperProvider = richContentProductMapperProvider;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentDeltaMapper get() {
    // Fetch order follows the arguments: product, part, properties. If any provider throws, the
    // module method is not reached and no Delta mapper is built.
    return provideRichContentDeltaMapper(module, richContentProductMapperProvider.get(), richContentPartMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  /**
   * Static shortcut that just calls the constructor.
   */
  public static RichContentModule_ProvideRichContentDeltaMapperFactory create(RichContentModule module, Provider<RichContentProductMapper> richContentProductMapperProvider, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentDeltaMapperFactory(module, richContentProductMapperProvider, richContentPartMapperProvider, richContentPropertiesMapperProvider);
  }

  /**
   * Bypasses the providers when instances are already available. A null from the module is turned
   * by checkNotNullFromProvides into an exception instead of being returned.
   */
  public static RichContentDeltaMapper provideRichContentDeltaMapper(RichContentModule instance, RichContentProductMapper richContentProductMapper, RichContentPartMapper richContentPartMapper, RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentDeltaMapper(richContentProductMapper, richContentPartMapper, richContentPropertiesMapper));
  }
}
