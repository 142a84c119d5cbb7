/*
 * Builds a RichContentDropDownMapper from a part mapper, a text mapper and a properties mapper.
 * Each is fetched from its provider on every get and passed, with the stored module, to
 * RichContentModule.provideRichContentDropDownMapper. No result is kept between calls.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDropDownMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTextMapper;

/**
 * Dagger factory for RichContentDropDownMapper, reached through the module method provideRichContentDropDownMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentDropDownMapperFactory implements dagger.internal.Factory<RichContentDropDownMapper> {
  private final RichContentModule module;
  /**
   * First of the three providers read in get.
   */
  private final Provider<RichContentPartMapper> richContentPartMapperProvider;
  /**
   * Second provider read in get. Unlike the Bravo and Delta factories, this one takes a text
   * mapper in place of a product mapper.
   */
  private final Provider<RichContentTextMapper> richContentTextMapperProvider;
  /**
   * Third and last provider read in get.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  /**
   * Keeps the references only. Dependencies resolve later, inside get.
   */
  public RichContentModule_ProvideRichContentDropDownMapperFactory(RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentTextMapper> richContentTextMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentTextMapperProvider = richContentTextMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentDropDownMapper get() {
    // Arguments are evaluated left to right, so part, text and properties are fetched in that
    // order. A throw from any of them leaves the module method uncalled.
    return provideRichContentDropDownMapper(module, richContentPartMapperProvider.get(), richContentTextMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  /**
   * Forwards to the constructor without extra work.
   */
  public static RichContentModule_ProvideRichContentDropDownMapperFactory create(RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider, Provider<RichContentTextMapper> richContentTextMapperProvider, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentDropDownMapperFactory(module, richContentPartMapperProvider, richContentTextMapperProvider, richContentPropertiesMapperProvider);
  }

  /**
   * Accepts prepared mappers so the module can be called without providers. The result is checked,
   * and null raises an exception.
   */
  public static RichContentDropDownMapper provideRichContentDropDownMapper(RichContentModule instance, RichContentPartMapper richContentPartMapper, RichContentTextMapper richContentTextMapper, RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentDropDownMapper(richContentPartMapper, richContentTextMapper, richContentPropertiesMapper));
  }
}
