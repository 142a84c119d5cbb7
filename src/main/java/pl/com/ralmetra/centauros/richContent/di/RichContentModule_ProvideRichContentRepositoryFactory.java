/*
 * Supplies a RichContentRepository assembled from a RichContentDao and a RichContentItemsMapper.
 * get resolves the DAO first and the items mapper second. It then lets
 * provideRichContentRepository call the module and check the result for null. The use-case factory
 * in this package takes this repository as its single input.
 */
package pl.com.ralmetra.centauros.richContent.di;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.richContent.domain.dao.RichContentDao;
import pl.com.ralmetra.centauros.richContent.domain.mappers.RichContentItemsMapper;
import pl.com.ralmetra.centauros.richContent.domain.repository.RichContentRepository;

/**
 * Dagger factory for RichContentRepository, reached through the module method provideRichContentRepository. Every get
 * repeats the module call.
 */
public final class RichContentModule_ProvideRichContentRepositoryFactory implements dagger.internal.Factory<RichContentRepository> {
  private final RichContentModule module;
  private final Provider<RichContentDao> richContentDaoProvider;
  /**
   * Both dependencies stay unresolved until get, so building the factory creates no DAO or mapper.
   */
  private final Provider<RichContentItemsMapper> richContentItemsMapperProvider;

  public RichContentModule_ProvideRichContentRepositoryFactory(RichContentModule module, Provider<RichContentDao> richContentDaoProvider, Provider<RichContentItemsMapper> richContentItemsMapperProvider) {
    this.module = module;
    this.richContentDaoProvider = richContentDaoProvider;
    this.richContentItemsMapperProvider = richContentItemsMapperProvider;
  }

  @Override
  public RichContentRepository get() {
    // Each call goes to both providers again before the module runs.
    return provideRichContentRepository(module, richContentDaoProvider.get(), richContentItemsMapperProvider.get());
  }

  public static RichContentModule_ProvideRichContentRepositoryFactory create(RichContentModule module, Provider<RichContentDao> richContentDaoProvider, Provider<RichContentItemsMapper> richContentItemsMapperProvider) {
    return new RichContentModule_ProvideRichContentRepositoryFactory(module, richContentDaoProvider, richContentItemsMapperProvider);
  }

  public static RichContentRepository provideRichContentRepository(RichContentModule instance, RichContentDao richContentDao, RichContentItemsMapper richContentItemsMapper) {
    // Can be called directly with ready instances; throws a NullPointerException if the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRichContentRepository(richContentDao, richContentItemsMapper));
  }
}
