package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentBravoMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentColumnMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDeltaMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentDropDownMapper;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper;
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
public final class RichContentModule_ProvideRichContentItemsMapperFactory implements Factory<RichContentItemsMapper> {
  private final RichContentModule module;

  private final Provider<RichContentTableMapper> richContentTableMapperProvider;

  private final Provider<RichContentBravoMapper> richContentBravoMapperProvider;

  private final Provider<RichContentDeltaMapper> richContentDeltaMapperProvider;

  private final Provider<RichContentDropDownMapper> richContentDropDownMapperProvider;

  private final Provider<RichContentColumnMapper> richContentColumnMapperProvider;

  private RichContentModule_ProvideRichContentItemsMapperFactory(RichContentModule module,
      Provider<RichContentTableMapper> richContentTableMapperProvider,
      Provider<RichContentBravoMapper> richContentBravoMapperProvider,
      Provider<RichContentDeltaMapper> richContentDeltaMapperProvider,
      Provider<RichContentDropDownMapper> richContentDropDownMapperProvider,
      Provider<RichContentColumnMapper> richContentColumnMapperProvider) {
    this.module = module;
    this.richContentTableMapperProvider = richContentTableMapperProvider;
    this.richContentBravoMapperProvider = richContentBravoMapperProvider;
    this.richContentDeltaMapperProvider = richContentDeltaMapperProvider;
    this.richContentDropDownMapperProvider = richContentDropDownMapperProvider;
    this.richContentColumnMapperProvider = richContentColumnMapperProvider;
  }

  @Override
  public RichContentItemsMapper get() {
    return provideRichContentItemsMapper(module, richContentTableMapperProvider.get(), richContentBravoMapperProvider.get(), richContentDeltaMapperProvider.get(), richContentDropDownMapperProvider.get(), richContentColumnMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentItemsMapperFactory create(
      RichContentModule module, Provider<RichContentTableMapper> richContentTableMapperProvider,
      Provider<RichContentBravoMapper> richContentBravoMapperProvider,
      Provider<RichContentDeltaMapper> richContentDeltaMapperProvider,
      Provider<RichContentDropDownMapper> richContentDropDownMapperProvider,
      Provider<RichContentColumnMapper> richContentColumnMapperProvider) {
    return new RichContentModule_ProvideRichContentItemsMapperFactory(module, richContentTableMapperProvider, richContentBravoMapperProvider, richContentDeltaMapperProvider, richContentDropDownMapperProvider, richContentColumnMapperProvider);
  }

  public static RichContentItemsMapper provideRichContentItemsMapper(RichContentModule instance,
      RichContentTableMapper richContentTableMapper, RichContentBravoMapper richContentBravoMapper,
      RichContentDeltaMapper richContentDeltaMapper,
      RichContentDropDownMapper richContentDropDownMapper,
      RichContentColumnMapper richContentColumnMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentItemsMapper(richContentTableMapper, richContentBravoMapper, richContentDeltaMapper, richContentDropDownMapper, richContentColumnMapper));
  }
}
