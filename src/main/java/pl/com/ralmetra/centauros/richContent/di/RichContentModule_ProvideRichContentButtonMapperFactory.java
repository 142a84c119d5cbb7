package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentButtonMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;

@ScopeMetadata("dagger.Reusable")
@QualifierMetadata
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class RichContentModule_ProvideRichContentButtonMapperFactory implements Factory<RichContentButtonMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private final Provider<RcHtmlParser> htmlParserProvider;

  private RichContentModule_ProvideRichContentButtonMapperFactory(RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider,
      Provider<RcHtmlParser> htmlParserProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
    this.htmlParserProvider = htmlParserProvider;
  }

  @Override
  public RichContentButtonMapper get() {
    return provideRichContentButtonMapper(module, richContentPropertiesMapperProvider.get(), htmlParserProvider.get());
  }

  public static RichContentModule_ProvideRichContentButtonMapperFactory create(
      RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider,
      Provider<RcHtmlParser> htmlParserProvider) {
    return new RichContentModule_ProvideRichContentButtonMapperFactory(module, richContentPropertiesMapperProvider, htmlParserProvider);
  }

  public static RichContentButtonMapper provideRichContentButtonMapper(RichContentModule instance,
      RichContentPropertiesMapper richContentPropertiesMapper, RcHtmlParser htmlParser) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentButtonMapper(richContentPropertiesMapper, htmlParser));
  }
}
