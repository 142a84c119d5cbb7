/*
 * Builds a RichContentBravoMapper from a product mapper, a part mapper and a properties mapper.
 * Each is pulled from its own provider on every get and passed, with the held module, to
 * RichContentModule.provideRichContentBravoMapper. No mapper instance is kept here.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentBravoMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentProductMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

/**
 * Dagger factory for RichContentBravoMapper, reached through the module method provideRichContentBravoMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentBravoMapperFactory implements dagger.internal.Factory<RichContentBravoMapper> {
  private final RichContentModule module;
  /**
   * These are providers, not instances, so each get asks them again. Whether successive Bravo
   * mappers share sub-mappers depends on how these providers are bound.
   */
  private final Provider<RichContentProductMapper> richContentProductMapperProvider;
  private final Provider<RichContentPartMapper> richContentPartMapperProvider;
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  /**
   * Stores the providers without calling them. Nothing is resolved until get.
   */
  public RichContentModule_ProvideRichContentBravoMapperFactory(RichContentModule module, Provider<RichContentProductMapper> richContentProductMapperProvider, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentProductMapperProvider = richContentProductMapperProvider;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentBravoMapper get() {
    // The providers are asked in argument order: product, then part, then properties. An exception
    // from any of them ends the call before the module method runs.
    return provideRichContentBravoMapper(module, richContentProductMapperProvider.get(), richContentPartMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor.
   */
  public static RichContentModule_ProvideRichContentBravoMapperFactory create(RichContentModule module, Provider<RichContentProductMapper> richContentProductMapperProvider, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentBravoMapperFactory(module, richContentProductMapperProvider, richContentPartMapperProvider, richContentPropertiesMapperProvider);
  }

  /**
   * Takes ready instances, bypassing the providers. If the module returns null,
   * checkNotNullFromProvides throws instead of passing the null on.
   */
  public static RichContentBravoMapper provideRichContentBravoMapper(RichContentModule instance, RichContentProductMapper richContentProductMapper, RichContentPartMapper richContentPartMapper, RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentBravoMapper(richContentProductMapper, richContentPartMapper, richContentPropertiesMapper));
  }
}
