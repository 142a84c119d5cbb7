package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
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
public final class RichContentModule_ProvideRichContentPropertiesMapperFactory implements Factory<RichContentPropertiesMapper> {
  private final RichContentModule module;

  private RichContentModule_ProvideRichContentPropertiesMapperFactory(RichContentModule module) {
    this.module = module;
  }

  @Override
  public RichContentPropertiesMapper get() {
    return provideRichContentPropertiesMapper(module);
  }

  public static RichContentModule_ProvideRichContentPropertiesMapperFactory create(
      RichContentModule module) {
    return new RichContentModule_ProvideRichContentPropertiesMapperFactory(module);
  }

  public static RichContentPropertiesMapper provideRichContentPropertiesMapper(
      RichContentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentPropertiesMapper());
  }
}
