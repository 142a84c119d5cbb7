package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentColumnMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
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
public final class RichContentModule_ProvideRichContentColumnMapperFactory implements Factory<RichContentColumnMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPartMapper> richContentPartMapperProvider;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private RichContentModule_ProvideRichContentColumnMapperFactory(RichContentModule module,
      Provider<RichContentPartMapper> richContentPartMapperProvider,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentColumnMapper get() {
    return provideRichContentColumnMapper(module, richContentPartMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentColumnMapperFactory create(
      RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentColumnMapperFactory(module, richContentPartMapperProvider, richContentPropertiesMapperProvider);
  }

  public static RichContentColumnMapper provideRichContentColumnMapper(RichContentModule instance,
      RichContentPartMapper richContentPartMapper,
      RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentColumnMapper(richContentPartMapper, richContentPropertiesMapper));
  }
}
