package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDao;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper;
import pl.com.ralmetra.centauros.richContent.domain.repository.RichContentRepository;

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
public final class RichContentModule_ProvideRichContentRepositoryFactory implements Factory<RichContentRepository> {
  private final RichContentModule module;

  private final Provider<RichContentDao> richContentDaoProvider;

  private final Provider<RichContentItemsMapper> richContentItemsMapperProvider;

  private RichContentModule_ProvideRichContentRepositoryFactory(RichContentModule module,
      Provider<RichContentDao> richContentDaoProvider,
      Provider<RichContentItemsMapper> richContentItemsMapperProvider) {
    this.module = module;
    this.richContentDaoProvider = richContentDaoProvider;
    this.richContentItemsMapperProvider = richContentItemsMapperProvider;
  }

  @Override
  public RichContentRepository get() {
    return provideRichContentRepository(module, richContentDaoProvider.get(), richContentItemsMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentRepositoryFactory create(
      RichContentModule module, Provider<RichContentDao> richContentDaoProvider,
      Provider<RichContentItemsMapper> richContentItemsMapperProvider) {
    return new RichContentModule_ProvideRichContentRepositoryFactory(module, richContentDaoProvider, richContentItemsMapperProvider);
  }

  public static RichContentRepository provideRichContentRepository(RichContentModule instance,
      RichContentDao richContentDao, RichContentItemsMapper richContentItemsMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentRepository(richContentDao, richContentItemsMapper));
  }
}
