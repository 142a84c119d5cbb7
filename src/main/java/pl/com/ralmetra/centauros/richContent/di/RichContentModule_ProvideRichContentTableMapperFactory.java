package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPartMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentTableMapper;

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
public final class RichContentModule_ProvideRichContentTableMapperFactory implements Factory<RichContentTableMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPartMapper> richContentPartMapperProvider;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private RichContentModule_ProvideRichContentTableMapperFactory(RichContentModule module,
      Provider<RichContentPartMapper> richContentPartMapperProvider,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPartMapperProvider = richContentPartMapperProvider;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentTableMapper get() {
    return provideRichContentTableMapper(module, richContentPartMapperProvider.get(), richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentTableMapperFactory create(
      RichContentModule module, Provider<RichContentPartMapper> richContentPartMapperProvider,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentTableMapperFactory(module, richContentPartMapperProvider, richContentPropertiesMapperProvider);
  }

  public static RichContentTableMapper provideRichContentTableMapper(RichContentModule instance,
      RichContentPartMapper richContentPartMapper,
      RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentTableMapper(richContentPartMapper, richContentPropertiesMapper));
  }
}
