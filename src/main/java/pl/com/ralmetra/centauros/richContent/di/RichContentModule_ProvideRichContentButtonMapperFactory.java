/*
 * Builds a RichContentButtonMapper from a properties mapper and an RcHtmlParser, both fetched from
 * providers on each get and passed to the held RichContentModule.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentButtonMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

/**
 * Dagger factory for RichContentButtonMapper, reached through the module method provideRichContentButtonMapper. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentButtonMapperFactory implements dagger.internal.Factory<RichContentButtonMapper> {
  private final RichContentModule module;
  /**
   * Read on every get, in this order, properties first.
   */
  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;
  /**
   * Parser supplier. The instance it yields goes straight into the module method, so a failing
   * parser provider aborts the build.
   */
  private final Provider<RcHtmlParser> htmlParserProvider;

  /**
   * Stores the module and providers only. No value is fetched until get.
   */
  public RichContentModule_ProvideRichContentButtonMapperFactory(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider, Provider<RcHtmlParser> htmlParserProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
    this.htmlParserProvider = htmlParserProvider;
  }

  @Override
  public RichContentButtonMapper get() {
    // Argument order makes properties mapper before parser the fetch sequence. The module runs
    // only after both have returned.
    return provideRichContentButtonMapper(module, richContentPropertiesMapperProvider.get(), htmlParserProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly.
   */
  public static RichContentModule_ProvideRichContentButtonMapperFactory create(RichContentModule module, Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider, Provider<RcHtmlParser> htmlParserProvider) {
    return new RichContentModule_ProvideRichContentButtonMapperFactory(module, richContentPropertiesMapperProvider, htmlParserProvider);
  }

  /**
   * Accepts prepared instances so the module method can be reached without providers. A null
   * result raises an exception from checkNotNullFromProvides.
   */
  public static RichContentButtonMapper provideRichContentButtonMapper(RichContentModule instance, RichContentPropertiesMapper richContentPropertiesMapper, RcHtmlParser htmlParser) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentButtonMapper(richContentPropertiesMapper, htmlParser));
  }
}
