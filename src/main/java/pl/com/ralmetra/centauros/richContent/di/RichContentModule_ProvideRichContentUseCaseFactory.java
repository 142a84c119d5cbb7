/*
 * Supplies the RichContentUseCase, which needs only a RichContentRepository; the repository
 * factory in this package builds that repository from a DAO and an items mapper. get resolves the
 * repository and passes it with the module to provideRichContentUseCase, which calls the module
 * and rejects a null result.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.RichContentUseCase;
import pl.com.ralmetra.centauros.richContent.domain.repository.RichContentRepository;

/**
 * Dagger factory for RichContentUseCase, reached through the module method provideRichContentUseCase. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentUseCaseFactory implements dagger.internal.Factory<RichContentUseCase> {
  private final RichContentModule module;
  private final Provider<RichContentRepository> richContentRepositoryProvider;

  public RichContentModule_ProvideRichContentUseCaseFactory(RichContentModule module, Provider<RichContentRepository> richContentRepositoryProvider) {
    this.module = module;
    this.richContentRepositoryProvider = richContentRepositoryProvider;
  }

  @Override
  public RichContentUseCase get() {
    // The repository is looked up again on each get, so use cases share one only if its provider
    // returns the same instance.
    return provideRichContentUseCase(module, richContentRepositoryProvider.get());
  }

  public static RichContentModule_ProvideRichContentUseCaseFactory create(RichContentModule module, Provider<RichContentRepository> richContentRepositoryProvider) {
    return new RichContentModule_ProvideRichContentUseCaseFactory(module, richContentRepositoryProvider);
  }

  public static RichContentUseCase provideRichContentUseCase(RichContentModule instance, RichContentRepository richContentRepository) {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentUseCase(richContentRepository));
  }
}
