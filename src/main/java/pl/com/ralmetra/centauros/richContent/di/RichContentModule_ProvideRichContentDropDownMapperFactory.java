package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDropDownMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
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
public final class RichContentModule_ProvideRichContentDropDownMapperFactory implements Factory<RichContentDropDownMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPartMapper> richContentPartMapperProvider;

  private final Provider<RichContentTextMapper> richContentTextMapperProvider;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private RichContentModule_ProvideRichContentDropDownMapperFactory(RichContentModule module,
      Provider<RichContentPartMapper> richContentPartMapperProvider,
      Provider<RichContentTextMapper> richContentTextMapperProvider,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentTextMapperProvider = richContentTextMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentDropDownMapper get() {
    return provideRichContentDropDownMapper(module, richContentPartMapperProvider.get(), richContentTextMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentDropDownMapperFactory create(
      RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider,
      Provider<RichContentTextMapper> richContentTextMapperProvider,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentDropDownMapperFactory(module, richContentPartMapperProvider, richContentTextMapperProvider, richContentPropertiesMapperProvider);
  }

  public static RichContentDropDownMapper provideRichContentDropDownMapper(
      RichContentModule instance, RichContentPartMapper richContentPartMapper,
      RichContentTextMapper richContentTextMapper,
      RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentDropDownMapper(richContentPartMapper, richContentTextMapper, richContentPropertiesMapper));
  }
}
