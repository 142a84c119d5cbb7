package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import pl.com.ralmetra.centauros.richContent.domain.RichContentUseCase;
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
public final class RichContentModule_ProvideRichContentUseCaseFactory implements Factory<RichContentUseCase> {
  private final RichContentModule module;

  private final Provider<RichContentRepository> richContentRepositoryProvider;

  private RichContentModule_ProvideRichContentUseCaseFactory(RichContentModule module,
      Provider<RichContentRepository> richContentRepositoryProvider) {
    this.module = module;
    this.richContentRepositoryProvider = richContentRepositoryProvider;
  }

  @Override
  public RichContentUseCase get() {
    return provideRichContentUseCase(module, richContentRepositoryProvider.get());
  }

  public static RichContentModule_ProvideRichContentUseCaseFactory create(RichContentModule module,
      Provider<RichContentRepository> richContentRepositoryProvider) {
    return new RichContentModule_ProvideRichContentUseCaseFactory(module, richContentRepositoryProvider);
  }

  public static RichContentUseCase provideRichContentUseCase(RichContentModule instance,
      RichContentRepository richContentRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentUseCase(richContentRepository));
  }
}
