/*
 * Builds a RichContentImageMapper from a single properties mapper, fetched from its provider on
 * each get and handed to the held RichContentModule.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentImageMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

/**
 * Dagger factory for RichContentImageMapper, reached through the module method provideRichContentImageMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentImageMapperFactory implements dagger.internal.Factory<RichContentImageMapper> {
  private final RichContentModule module;
  /**
   * The only dependency. It is asked on every get, so sharing of the properties mapper depends on
   * this provider's binding.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  /**
   * Stores the module and the provider without resolving either.
   */
  public RichContentModule_ProvideRichContentImageMapperFactory(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentImageMapper get() {
    // One provider read, then one module call. A throw from the provider means the module is never
    // reached.
    return provideRichContentImageMapper(module, richContentPropertiesMapperProvider.get());
  }

  /**
   * Just calls the constructor.
   */
  public static RichContentModule_ProvideRichContentImageMapperFactory create(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentImageMapperFactory(module, richContentPropertiesMapperProvider);
  }

  /**
   * Callable with a ready properties mapper. A null from the module produces an exception instead
   * of a null mapper.
   */
  public static RichContentImageMapper provideRichContentImageMapper(RichContentModule instance, RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentImageMapper(richContentPropertiesMapper));
  }
}
