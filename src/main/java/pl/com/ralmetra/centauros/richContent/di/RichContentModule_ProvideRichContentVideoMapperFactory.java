package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentPropertiesMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentVideoMapper;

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
public final class RichContentModule_ProvideRichContentVideoMapperFactory implements Factory<RichContentVideoMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private RichContentModule_ProvideRichContentVideoMapperFactory(RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentVideoMapper get() {
    return provideRichContentVideoMapper(module, richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentVideoMapperFactory create(
      RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentVideoMapperFactory(module, richContentPropertiesMapperProvider);
  }

  public static RichContentVideoMapper provideRichContentVideoMapper(RichContentModule instance,
      RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentVideoMapper(richContentPropertiesMapper));
  }
}
