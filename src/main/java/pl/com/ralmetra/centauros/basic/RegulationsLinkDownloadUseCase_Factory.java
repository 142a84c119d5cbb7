/*
 * Dagger factory that builds a RegulationsLinkDownloadUseCase from a RegulationsDao provider. A
 * new factory is made per create() call, and each get() builds a new use case with a DAO from the
 * provider.
 */
package pl.com.ralmetra.centauros.basic;

import dagger.internal.Factory;

import javax.inject.Provider;

import pl.com.ralmetra.centauros.basic.webApi.dao.RegulationsDao;

public final class RegulationsLinkDownloadUseCase_Factory implements Factory<RegulationsLinkDownloadUseCase> {
  private final Provider<RegulationsDao> regulationsDaoProvider;

  public RegulationsLinkDownloadUseCase_Factory(Provider<RegulationsDao> regulationsDaoProvider) {
    this.regulationsDaoProvider = regulationsDaoProvider;
  }

  @Override
  public RegulationsLinkDownloadUseCase get() {
    // The DAO is fetched on every get(), not cached in the factory, so the DAO binding's scope
    // decides whether use cases share one DAO.
    return newInstance(regulationsDaoProvider.get());
  }

  public static RegulationsLinkDownloadUseCase_Factory create(
      Provider<RegulationsDao> regulationsDaoProvider) {
    return new RegulationsLinkDownloadUseCase_Factory(regulationsDaoProvider);
  }

  /**
   * Static so that component code can build the use case directly from a DAO it already has.
   */
  public static RegulationsLinkDownloadUseCase newInstance(RegulationsDao regulationsDao) {
    return new RegulationsLinkDownloadUseCase(regulationsDao);
  }
}
