/*
 * Supplies a RichContentTableMapper that depends on a RichContentPartMapper and a
 * RichContentPropertiesMapper. get resolves both through their providers, part mapper first. It
 * passes them to provideRichContentTableMapper, which calls the module and refuses a null result.
 * Those two input types are the outputs of the part and properties mapper factories in this
 * package.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTableMapper;

/**
 * Dagger factory for RichContentTableMapper, reached through the module method provideRichContentTableMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentTableMapperFactory implements dagger.internal.Factory<RichContentTableMapper> {
  private final RichContentModule module;
  private final Provider<RichContentPartMapper> richContentPartMapperProvider;
  /**
   * A properties mapper reaches this class directly. It also reaches the part mapper, because the
   * part mapper factory takes text and video mappers, whose factories take properties mappers.
   * Whether these are one instance depends on how the providers are bound.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  public RichContentModule_ProvideRichContentTableMapperFactory(RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentTableMapper get() {
    return provideRichContentTableMapper(module, richContentPartMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentTableMapperFactory create(RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentTableMapperFactory(module, richContentPartMapperProvider, richContentPropertiesMapperProvider);
  }

  public static RichContentTableMapper provideRichContentTableMapper(RichContentModule instance, RichContentPartMapper richContentPartMapper, RichContentPropertiesMapper richContentPropertiesMapper) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentTableMapper(richContentPartMapper, richContentPropertiesMapper));
  }
}
