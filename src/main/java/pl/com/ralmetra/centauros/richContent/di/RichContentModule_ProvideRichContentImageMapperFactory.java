package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentImageMapper;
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
public final class RichContentModule_ProvideRichContentImageMapperFactory implements Factory<RichContentImageMapper> {
  private final RichContentModule module;

  private final Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider;

  private RichContentModule_ProvideRichContentImageMapperFactory(RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    this.module = module;
    this.richContentPropertiesMapperProvider = richContentPropertiesMapperProvider;
  }

  @Override
  public RichContentImageMapper get() {
    return provideRichContentImageMapper(module, richContentPropertiesMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentImageMapperFactory create(
      RichContentModule module,
      Provider<RichContentPropertiesMapper> richContentPropertiesMapperProvider) {
    return new RichContentModule_ProvideRichContentImageMapperFactory(module, richContentPropertiesMapperProvider);
  }

  public static RichContentImageMapper provideRichContentImageMapper(RichContentModule instance,
      RichContentPropertiesMapper richContentPropertiesMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentImageMapper(richContentPropertiesMapper));
  }
}
