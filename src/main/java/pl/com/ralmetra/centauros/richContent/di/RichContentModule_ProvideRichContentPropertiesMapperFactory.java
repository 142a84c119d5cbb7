/*
 * Supplies a RichContentPropertiesMapper, which the module builds with no inputs, so the factory
 * holds only the module itself. The text, table and video mapper factories in this package each
 * take this type as an input.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

/**
 * Dagger factory for RichContentPropertiesMapper, reached through the module method provideRichContentPropertiesMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentPropertiesMapperFactory implements dagger.internal.Factory<RichContentPropertiesMapper> {
  private final RichContentModule module;

  public RichContentModule_ProvideRichContentPropertiesMapperFactory(RichContentModule module) {
    this.module = module;
  }

  @Override
  public RichContentPropertiesMapper get() {
    return provideRichContentPropertiesMapper(module);
  }

  public static RichContentModule_ProvideRichContentPropertiesMapperFactory create(RichContentModule module) {
    return new RichContentModule_ProvideRichContentPropertiesMapperFactory(module);
  }

  public static RichContentPropertiesMapper provideRichContentPropertiesMapper(RichContentModule instance) {
    // A null result from the module method becomes a NullPointerException here instead of reaching
    // the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentPropertiesMapper());
  }
}
