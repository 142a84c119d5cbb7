/*
 * Supplies a RichContentTextMapper built from a RichContentPropertiesMapper, a
 * RichContentImageMapper and an RcHtmlParser. Construction only records the module and the three
 * providers. get resolves them in that order and hands them to provideRichContentTextMapper, which
 * calls the module and checks the result for null. The part mapper factory in this package takes a
 * RichContentTextMapper as its first input.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentImageMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTextMapper;

/**
 * Dagger factory for RichContentTextMapper, reached through the module method provideRichContentTextMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentTextMapperFactory implements dagger.internal.Factory<RichContentTextMapper> {
  private final RichContentModule module;
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;
  /**
   * An image mapper is also a direct input of the part mapper factory. A part mapper can therefore
   * get image mappers by two routes, shared or not according to how the providers are bound.
   */
  private final Provider<RichContentImageMapper> richContentImageMapperProvider;
  private final Provider<RcHtmlParser> htmlParserProvider;

  public RichContentModule_ProvideRichContentTextMapperFactory(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider, Provider<RichContentImageMapper> richContentImageMapperProvider, Provider<RcHtmlParser> htmlParserProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
    this.richContentImageMapperProvider = richContentImageMapperProvider;
    this.htmlParserProvider = htmlParserProvider;
  }

  @Override
  public RichContentTextMapper get() {
    // The parser is asked for last, after both mappers, so if an earlier provider throws, it is
    // never asked.
    return provideRichContentTextMapper(module, richContentPropertiesMapperProvider.get(), richContentImageMapperProvider.get(), htmlParserProvider.get());
  }

  public static RichContentModule_ProvideRichContentTextMapperFactory create(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider, Provider<RichContentImageMapper> richContentImageMapperProvider, Provider<RcHtmlParser> htmlParserProvider) {
    return new RichContentModule_ProvideRichContentTextMapperFactory(module, richContentPropertiesMapperProvider, richContentImageMapperProvider, htmlParserProvider);
  }

  public static RichContentTextMapper provideRichContentTextMapper(RichContentModule instance, RichContentPropertiesMapper richContentPropertiesMapper, RichContentImageMapper richContentImageMapper, RcHtmlParser htmlParser) {
    // Lets a caller that already has the three inputs skip the providers; a null from the module
    // becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentTextMapper(richContentPropertiesMapper, richContentImageMapper, htmlParser));
  }
}
