package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.htmlparser.RcHtmlParser;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentImageMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTextMapper;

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
public final class RichContentModule_ProvideRichContentTextMapperFactory implements Factory<RichContentTextMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private final Provider<RichContentImageMapper> richContentImageMapperProvider;

  private final Provider<RcHtmlParser> htmlParserProvider;

  private RichContentModule_ProvideRichContentTextMapperFactory(RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider,
      Provider<RichContentImageMapper> richContentImageMapperProvider,
      Provider<RcHtmlParser> htmlParserProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
    this.richContentImageMapperProvider = richContentImageMapperProvider;
    this.htmlParserProvider = htmlParserProvider;
  }

  @Override
  public RichContentTextMapper get() {
    return provideRichContentTextMapper(module, richContentPropertiesMapperProvider.get(), richContentImageMapperProvider.get(), htmlParserProvider.get());
  }

  public static RichContentModule_ProvideRichContentTextMapperFactory create(
      RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider,
      Provider<RichContentImageMapper> richContentImageMapperProvider,
      Provider<RcHtmlParser> htmlParserProvider) {
    return new RichContentModule_ProvideRichContentTextMapperFactory(module, richContentPropertiesMapperProvider, richContentImageMapperProvider, htmlParserProvider);
  }

  public static RichContentTextMapper provideRichContentTextMapper(RichContentModule instance,
      RichContentPropertiesMapper richContentPropertiesMapper,
      RichContentImageMapper richContentImageMapper, RcHtmlParser htmlParser) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentTextMapper(richContentPropertiesMapper, richContentImageMapper, htmlParser));
  }
}
