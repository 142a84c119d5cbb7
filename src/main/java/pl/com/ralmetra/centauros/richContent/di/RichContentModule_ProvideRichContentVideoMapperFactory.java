/*
 * Supplies a RichContentVideoMapper whose single input is a RichContentPropertiesMapper. get
 * resolves that mapper and passes it with the module to provideRichContentVideoMapper, which calls
 * the module and rejects a null result. The part mapper factory in this package takes a
 * RichContentVideoMapper as one of its five inputs.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentVideoMapper;

/**
 * Dagger factory for RichContentVideoMapper, reached through the module method provideRichContentVideoMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentVideoMapperFactory implements dagger.internal.Factory<RichContentVideoMapper> {
  private final RichContentModule module;
  /**
   * Resolved on each get, not at construction, so the properties mapper need not exist when this
   * factory is built.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  public RichContentModule_ProvideRichContentVideoMapperFactory(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentVideoMapper get() {
    return provideRichContentVideoMapper(module, richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentVideoMapperFactory create(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentVideoMapperFactory(module, richContentPropertiesMapperProvider);
  }

  public static RichContentVideoMapper provideRichContentVideoMapper(RichContentModule instance, RichContentPropertiesMapper richContentPropertiesMapper) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentVideoMapper(richContentPropertiesMapper));
  }
}
